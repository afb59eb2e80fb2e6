/*
 * Wraps any Java object, including null, as a JSON value. Serialization delegates to the object
 * itself when it implements SerializableValue, and otherwise to the generator's writeObject.
 * asInt, asText, equals and hashCode follow the wrapped value with null handled explicitly.
 * toString summarizes byte arrays and raw JSON values instead of printing them.
 */
package json.node;

import raw.RawJsonValue;
import serialization.GetIdentityWithProfileHandler;
import serialization.SerializableValue;
import app.util.CommonUtils;

public final class POJONode
	extends ValueNode
{
	public final Object value;
	
	public POJONode(Object paramObject)
	{
		value = paramObject;
	}
	
	@Override
	public final void serialize(com.fasterxml.jackson.core.JsonGenerator paramJsonGenerator, GetIdentityWithProfileHandler paramSerializerProvider)
	{
		Object localObject = value;
		// A SerializableValue writes itself with the provider's settings; anything else, including
		// null, goes to writeObject.
		if ((localObject instanceof SerializableValue)) {
			((SerializableValue)localObject).serialize(paramJsonGenerator, paramSerializerProvider);
		} else {
			paramJsonGenerator.writeObject(localObject);
		}
	}
	
	@Override
	public final int asInt()
	{
		Object localObject = value;
		if ((localObject instanceof Number)) {
			// intValue truncates, so a wrapped Double 3.9 gives 3; a non-Number or null gives 0.
			return ((Number)localObject).intValue();
		}
		return 0;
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
		if ((paramObject instanceof POJONode))
		{
			Object localObject = ((POJONode)paramObject).value;
			// Two nodes wrapping null are equal; a null value never equals a non-null one.
			if (value == null) {
				return localObject == null;
			}
			return value.equals(localObject);
		}
		return false;
	}
	
	@Override
	public final String asText()
	{
		if (value == null) {
			// asText gives the text "null" rather than a null reference.
			return "null";
		}
		return value.toString();
	}
	
	@Override
	public final int hashCode()
	{
		if (value == null) {
			// 0 for null keeps hashing consistent with equals, which treats two null values as
			// equal.
			return 0;
		}
		return value.hashCode();
	}
	
	@Override
	public final JsonNodeType getNodeType()
	{
		return JsonNodeType.POJO;
	}
	
	@Override
	public final com.fasterxml.jackson.core.JsonToken getToken()
	{
		return com.fasterxml.jackson.core.JsonToken.VALUE_EMBEDDED_OBJECT;
	}
	
	@Override
	public final String toString()
	{
		Object localObject = value;
		if ((localObject instanceof byte[])) {
			// Arrays are described by size only; for example, 16 bytes give "(binary value of 16
			// bytes)".
			return String.format("(binary value of %d bytes)", new Object[] { Integer.valueOf(((byte[])localObject).length) });
		}
		if ((localObject instanceof RawJsonValue)) {
			return CommonUtils.concatThree("(raw value '", ((RawJsonValue)localObject).toString(), "')");
		}
		// String.valueOf gives "null" for a null value instead of throwing.
		return String.valueOf(localObject);
	}
}
