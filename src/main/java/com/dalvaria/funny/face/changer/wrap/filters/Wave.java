package com.dalvaria.funny.face.changer.wrap.filters;

/**
 * A wave shape: its value, from -1 to 1, at a phase counted in cycles.
 */
public interface Wave {

    double at(double phase);

    static Wave sine() {
        return p -> Math.sin(2 * Math.PI * p);
    }

    static Wave sawtooth() {
        // Rises from -1 at each whole phase to just under 1, e.g. phase 0.25 gives -0.5.
        return p -> 2 * (p - Math.floor(p)) - 1;
    }

    static Wave triangle() {
        // Phase 0 gives -1, 0.25 gives 0, 0.5 gives 1.
        return p -> 1 - 4 * Math.abs(p - Math.floor(p) - 0.5);
    }

    static Wave square() {
        return p -> p - Math.floor(p) < 0.5 ? 1 : -1;
    }
}
