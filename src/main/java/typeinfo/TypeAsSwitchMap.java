/*
 * Fills a table indexed by TypeInclusion ordinal: EXISTING_PROPERTY 1, EXTERNAL_PROPERTY 2,
 * PROPERTY 3, WRAPPER_ARRAY 4, WRAPPER_OBJECT 5, and 0 for any other constant.
 */
package typeinfo;

import annotation.TypeInclusion;

public abstract class TypeAsSwitchMap
	{
		public static final int[] $SwitchMap$annotation$TypeInclusion = new int[TypeInclusion.values().length];

		static
			{
				// Each constant is set in a separate try, so a constant absent at runtime raises a
				// NoSuchFieldError that leaves only its own slot at 0.
				try
					{
						$SwitchMap$annotation$TypeInclusion[TypeInclusion.EXISTING_PROPERTY.ordinal()] = 1;
					}
				catch (NoSuchFieldError e)
					{
					}
				try
					{
						$SwitchMap$annotation$TypeInclusion[TypeInclusion.EXTERNAL_PROPERTY.ordinal()] = 2;
					}
				catch (NoSuchFieldError e)
					{
					}
				try
					{
						$SwitchMap$annotation$TypeInclusion[TypeInclusion.PROPERTY.ordinal()] = 3;
					}
				catch (NoSuchFieldError e)
					{
					}
				try
					{
						$SwitchMap$annotation$TypeInclusion[TypeInclusion.WRAPPER_ARRAY.ordinal()] = 4;
					}
				catch (NoSuchFieldError e)
					{
					}
				try
					{
						$SwitchMap$annotation$TypeInclusion[TypeInclusion.WRAPPER_OBJECT.ordinal()] = 5;
					}
				catch (NoSuchFieldError e)
					{
					}
			}
	}
