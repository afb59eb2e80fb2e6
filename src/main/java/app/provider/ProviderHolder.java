/*
 * Holds a single static a_2, built once at class load by i.u from ModuleBlock(4).
 */
package app.provider;

import Kd.a_2;

import app.di.ModuleBlock;

import q1.i;

public abstract class ProviderHolder {
    public static final a_2 provider = i.u(new ModuleBlock(4));
}
