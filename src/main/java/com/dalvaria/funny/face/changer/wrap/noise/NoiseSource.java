/*
 * Generators return a height-by-width float map, which NoiseBlendFilter reads as [y][x].
 */
package com.dalvaria.funny.face.changer.wrap.noise;

public interface NoiseSource
{
  float[][] generate(int width, int height);
}
