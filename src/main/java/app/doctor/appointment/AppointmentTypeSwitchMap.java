/*
 * Holds a table indexed by AppointmentType ordinal: INSTANT maps to 1, SCHEDULE to 2, and any
 * other constant keeps 0.
 */
package app.doctor.appointment;

import com.galvara.core.model.doctor.AppointmentType;

public abstract class AppointmentTypeSwitchMap
	{
		public static final int[] $SwitchMap$com$galvara$core$model$doctor$AppointmentType;

		static
			{
				int[] map = new int[AppointmentType.values().length];
				// Catching NoSuchFieldError leaves a slot at 0 when its constant is absent from
				// the enum at runtime.
				try
					{
						map[AppointmentType.INSTANT.ordinal()] = 1;
					}
				catch (NoSuchFieldError e)
					{
					}
				try
					{
						map[AppointmentType.SCHEDULE.ordinal()] = 2;
					}
				catch (NoSuchFieldError e)
					{
					}
				$SwitchMap$com$galvara$core$model$doctor$AppointmentType = map;
			}
	}
