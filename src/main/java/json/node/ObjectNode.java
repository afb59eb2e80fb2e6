/*
 * JSON object node that keeps its named children in a LinkedHashMap in insertion order.
 * Serialization, toString, element iteration and equality all walk that map, so output field order
 * follows insertion order. serialize writes the start, each field name followed by the child's own
 * serialize, and the end. serializeWithType runs the same loop between a type prefix and suffix
 * from the TypeIdHandler. get never returns null: an absent key gives MissingNode.
 */
package json.node;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import serialization.GetIdentityWithProfileHandler;
import serialization.PaymentChannelDirections;
import text.JsonQuoter;
import typeinfo.TypeIdHandler;

public final class ObjectNode
	extends ContainerNode
{
	/**
	 * The raw map holds String keys and JsonNode values, hence the casts wherever entries are
	 * read.
	 */
	public final LinkedHashMap entries = new LinkedHashMap<String, JsonNode>();
	
	public ObjectNode(NodeFactory paramJsonNodeFactory)
	{
		super(paramJsonNodeFactory);
	}
	
	@Override
	public final void serializeWithType(com.fasterxml.jackson.core.JsonGenerator paramJsonGenerator, GetIdentityWithProfileHandler paramSerializerProvider, TypeIdHandler typeSerializer)
	{
		// Empty arrays are left out unless WRITE_EMPTY_JSON_ARRAYS is enabled
		boolean bool = (paramSerializerProvider != null) && (!paramSerializerProvider.config.isEnabled(PaymentChannelDirections.WRITE_EMPTY_JSON_ARRAYS));
		// The prefix is built for START_OBJECT, so the handler opens the object itself; the
		// matching suffix at the end closes it.
		com.fasterxml.jackson.core.type.WritableTypeId localWritableTypeId = typeSerializer.writeTypePrefix(paramJsonGenerator, typeSerializer.buildTypeInfo(com.fasterxml.jackson.core.JsonToken.START_OBJECT, this));
		Iterator localIterator = entries.entrySet().iterator();
		while (localIterator.hasNext())
		{
			Map.Entry localEntry = (Map.Entry)localIterator.next();
			JsonNode localJsonNode = (JsonNode)localEntry.getValue();
			// Only empty array children are skipped; empty objects and null values are still
			// written.
			if ((bool) && (localJsonNode.getNodeType() == JsonNodeType.ARRAY) && (localJsonNode.isEmpty())) {
				continue;
			}
			// The name must come before the value so that the generator pairs them as one field.
			paramJsonGenerator.writeFieldName((String)localEntry.getKey());
			localJsonNode.serialize(paramJsonGenerator, paramSerializerProvider);
		}
		typeSerializer.writeTypeSuffix(paramJsonGenerator, localWritableTypeId);
	}
	
	@Override
	public final void serialize(com.fasterxml.jackson.core.JsonGenerator paramJsonGenerator, GetIdentityWithProfileHandler paramSerializerProvider)
	{
		// Empty arrays are left out unless WRITE_EMPTY_JSON_ARRAYS is enabled
		boolean bool = (paramSerializerProvider != null) && (!paramSerializerProvider.config.isEnabled(PaymentChannelDirections.WRITE_EMPTY_JSON_ARRAYS));
		paramJsonGenerator.writeStartObject(this);
		Iterator localIterator = entries.entrySet().iterator();
		while (localIterator.hasNext())
		{
			Map.Entry localEntry = (Map.Entry)localIterator.next();
			JsonNode localJsonNode = (JsonNode)localEntry.getValue();
			if ((bool) && (localJsonNode.getNodeType() == JsonNodeType.ARRAY) && (localJsonNode.isEmpty())) {
				continue;
			}
			paramJsonGenerator.writeFieldName((String)localEntry.getKey());
			localJsonNode.serialize(paramJsonGenerator, paramSerializerProvider);
		}
		paramJsonGenerator.writeEndObject();
	}
	
	@Override
	public final boolean equals(Object paramObject)
	{
		if (paramObject == this) {
			return true;
		}
		if ((paramObject == null) || (!(paramObject instanceof ObjectNode))) {
			return false;
		}
		ObjectNode localObjectNode = (ObjectNode)paramObject;
		// Map equality ignores order, so {"a":1,"b":2} equals {"b":2,"a":1} even though they print
		// differently.
		return entries.equals(localObjectNode.entries);
	}
	
	@Override
	public final int hashCode()
	{
		// Derived from the same map as equals, so equal nodes hash alike.
		return entries.hashCode();
	}
	
	@Override
	public final Iterator elements()
	{
		return entries.values().iterator();
	}
	
	@Override
	public final boolean isEmpty()
	{
		return entries.isEmpty();
	}
	
	@Override
	public final JsonNodeType getNodeType()
	{
		return JsonNodeType.OBJECT;
	}
	
	@Override
	public final JsonNode get(String paramString)
	{
		JsonNode localJsonNode = (JsonNode)entries.get(paramString);
		if (localJsonNode != null) {
			return localJsonNode;
		}
		// Returning MissingNode rather than null lets callers chain get calls on absent paths
		// without null checks.
		return MissingNode.INSTANCE;
	}
	
	@Override
	public final String toString()
	{
		LinkedHashMap localLinkedHashMap = entries;
		// The capacity is only a starting estimate of 16 chars per entry plus 32; for example, 3
		// entries reserve 80 and the builder grows if more is needed.
		StringBuilder localStringBuilder = new StringBuilder(32 + (localLinkedHashMap.size() << 4));
		localStringBuilder.append("{");
		int i = 0;
		Iterator localIterator = localLinkedHashMap.entrySet().iterator();
		while (localIterator.hasNext())
		{
			// A comma goes before every entry except the first, so there is no trailing comma.
			if (i > 0) {
				localStringBuilder.append(",");
			}
			i++;
			Map.Entry localEntry = (Map.Entry)localIterator.next();
			String str = (String)localEntry.getKey();
			localStringBuilder.append('"');
			// Keys are escaped into the builder so that quotes or control characters in a name
			// cannot break the output.
			JsonQuoter.appendQuoted(str, localStringBuilder);
			localStringBuilder.append('"');
			localStringBuilder.append(':');
			// Each child renders itself; a StringNode yields quoted text, while a POJONode yields
			// its plain summary.
			localStringBuilder.append(((JsonNode)localEntry.getValue()).toString());
		}
		localStringBuilder.append("}");
		return localStringBuilder.toString();
	}
}
