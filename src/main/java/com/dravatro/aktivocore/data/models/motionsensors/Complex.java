/*
 * A complex number of real and imaginary doubles; abs gives the modulus, so 3+4j yields 5.0, and
 * toString prints 3.00+4.0000j.
 */
package com.dravatro.aktivocore.data.models.motionsensors;

public class Complex {
    private double re, im;

    public Complex(double re, double im) {
        this.re = re;
        this.im = im;
    }

    public double abs() {
        return Math.sqrt(Math.pow(re, 2) + Math.pow(im, 2));
    }

    public double im() {
        return im;
    }

    public double re() {
        return re;
    }

    @Override
    public String toString() {
        return String.format("%.2f+%.4fj", re, im);
    }
}
