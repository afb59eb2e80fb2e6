/*
 * JSON string value node, with EMPTY as a shared instance for "". serialize writes a JSON null for
 * a null value and a string otherwise. asText returns the raw value, while toString returns it
 * quoted and escaped as JSON text. equals and hashCode compare by value, and they and toString
 * call methods on value, so a null value is only usable for serialize and asText.
 */
package json.node;

import serialization.GetIdentityWithProfileHandler;
import text.JsonQuoter;
import text.NumberParser;

public final class StringNode
	extends ValueNode
{
	public static final StringNode EMPTY = new StringNode("");
	
	public final String value;
	
	public StringNode(String paramString)
	{
		value = paramString;
	}
	
	@Override
	public final void serialize(com.fasterxml.jackson.core.JsonGenerator paramJsonGenerator, GetIdentityWithProfileHandler paramSerializerProvider)
	{
		if (value == null) {
			paramJsonGenerator.writeNull();
		} else {
			paramJsonGenerator.writeString(value);
		}
	}
	
	@Override
	public final int asInt()
	{
		// NumberParser.parseAsInt decides how non-numeric text converts.
		return NumberParser.parseAsInt(value);
	}
	
	@Override
	public final boolean equals(Object paramObject)
	{
		if (paramObject == this) {
			return true;
		}
		if (paramObject == null) {
			return false;
		}
		if ((paramObject instanceof StringNode)) {
			// The other node's value is dereferenced, so equality assumes both values are
			// non-null.
			return ((StringNode)paramObject).value.equals(value);
		}
		return false;
	}
	
	@Override
	public final String asText()
	{
		// Unquoted text, unlike toString.
		return value;
	}
	
	@Override
	public final int hashCode()
	{
		return value.hashCode();
	}
	
	@Override
	public final JsonNodeType getNodeType()
	{
		return JsonNodeType.STRING;
	}
	
	@Override
	public final com.fasterxml.jackson.core.JsonToken getToken()
	{
		return com.fasterxml.jackson.core.JsonToken.VALUE_STRING;
	}
	
	@Override
	public final String toString()
	{
		String str = value;
		int i = str.length();
		// Two quotes plus the length plus one spare char per 16 leave room for escapes; a 40-char
		// string reserves 44.
		StringBuilder localStringBuilder = new StringBuilder(2 + i + (i >> 4));
		localStringBuilder.append('"');
		JsonQuoter.appendQuoted(str, localStringBuilder);
		localStringBuilder.append('"');
		return localStringBuilder.toString();
	}
}
