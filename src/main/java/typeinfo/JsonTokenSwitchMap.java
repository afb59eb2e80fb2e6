/*
 * Fills a table indexed by JsonToken ordinal with 1 to 5 for the string, integer, float, true and
 * false value tokens, and leaves 0 for every other token.
 */
package typeinfo;

import com.fasterxml.jackson.core.JsonToken;

public abstract class JsonTokenSwitchMap
	{
		public static final int[] $SwitchMap$com$fasterxml$jackson$core$JsonToken = new int[JsonToken.values().length];

		static
			{
				// Each entry sits in its own try, so a NoSuchFieldError for one missing constant
				// leaves only that slot at 0.
				try
					{
						$SwitchMap$com$fasterxml$jackson$core$JsonToken[JsonToken.VALUE_STRING.ordinal()] = 1;
					}
				catch (NoSuchFieldError e)
					{
					}
				try
					{
						$SwitchMap$com$fasterxml$jackson$core$JsonToken[JsonToken.VALUE_NUMBER_INT.ordinal()] = 2;
					}
				catch (NoSuchFieldError e)
					{
					}
				try
					{
						$SwitchMap$com$fasterxml$jackson$core$JsonToken[JsonToken.VALUE_NUMBER_FLOAT.ordinal()] = 3;
					}
				catch (NoSuchFieldError e)
					{
					}
				try
					{
						$SwitchMap$com$fasterxml$jackson$core$JsonToken[JsonToken.VALUE_TRUE.ordinal()] = 4;
					}
				catch (NoSuchFieldError e)
					{
					}
				try
					{
						$SwitchMap$com$fasterxml$jackson$core$JsonToken[JsonToken.VALUE_FALSE.ordinal()] = 5;
					}
				catch (NoSuchFieldError e)
					{
					}
			}
	}
