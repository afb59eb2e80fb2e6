/*
 * Base for scalar JSON nodes. Typed serialization places the subclass's plain serialize between a
 * type prefix and suffix built from getToken. Field lookup returns MissingNode because a scalar
 * has no fields. toString defaults to asText unless a subclass overrides it.
 */
package json.node;

import serialization.GetIdentityWithProfileHandler;
import typeinfo.TypeIdHandler;

public abstract class ValueNode
	extends JsonNode
{
	@Override
	public void serializeWithType(com.fasterxml.jackson.core.JsonGenerator paramJsonGenerator, GetIdentityWithProfileHandler paramSerializerProvider, TypeIdHandler typeSerializer)
	{
		// getToken tells the handler which scalar kind follows, so each subclass must return the
		// token matching what its serialize writes.
		com.fasterxml.jackson.core.type.WritableTypeId localWritableTypeId = typeSerializer.writeTypePrefix(paramJsonGenerator, typeSerializer.buildTypeInfo(getToken(), this));
		serialize(paramJsonGenerator, paramSerializerProvider);
		typeSerializer.writeTypeSuffix(paramJsonGenerator, localWritableTypeId);
	}
	
	@Override
	public final JsonNode get(String paramString)
	{
		return MissingNode.INSTANCE;
	}
	
	public abstract com.fasterxml.jackson.core.JsonToken getToken();
	
	@Override
	public String toString()
	{
		// StringNode and POJONode override this, so only other subclasses print their asText
		// result.
		return asText();
	}
}
