/*
 * Adapts one of several static one-argument methods to java.util.function.Function, choosing the
 * target by the caseId fixed at construction. apply casts its argument to the type the chosen
 * target expects and returns that target's result unchanged. Case 0 maps a DeviceStepsDTO through
 * SyncFitnessDataController.mapDeviceSteps. Cases 1 through 28, and every other value, pass a
 * DynamicScheme to a static MaterialDynamicColors method. The instance holds no state besides
 * caseId, so one instance can serve any number of calls.
 */
package com.dravatro.aktivocore.controllers;

import com.dravatro.aktivocore.network.data.dto.DeviceStepsDTO;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    // Selects which target method this function delegates to
    public final int caseId;

    public DynamicColorFunction(int caseId) {
        this.caseId = caseId;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The argument is cast without an instanceof check. An object of the wrong type for the
        // chosen case, such as a DynamicScheme given to case 0, throws ClassCastException at the
        // cast, before the target runs.
        switch (this.caseId) {
            case 0:
                // Only this branch leaves MaterialDynamicColors. It hands the step record to the
                // fitness sync controller instead.
                return SyncFitnessDataController.mapDeviceSteps((DeviceStepsDTO) obj);
            case 1:
                return MaterialDynamicColors.n1((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.b2((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.N((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.l((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.n((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.n0((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.s((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.e((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.G((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.b0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.e0((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.F0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.i((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.E0((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.e2((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.C0((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.V((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.a2((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.r0((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.p((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.t1((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.T1((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.g0((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.z0((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.Y((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.W0((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.I((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.H((DynamicScheme) obj);
            // The default branch catches 29 and up as well as negative ids, so an unexpected id
            // still calls MaterialDynamicColors.w rather than throwing.
            default:
                return MaterialDynamicColors.w((DynamicScheme) obj);
        }
    }
}
