package com.dalvaria.funny.face.changer.wrap.noise;

/**
 * Produces a height-by-width map indexed [y][x].
 */
public abstract interface NoiseSource
{
  public abstract float[][] generate(int width, int height);
}
