package typeinfo;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.i;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.core.type.WritableTypeId.Inclusion;

import annotation.TypeInclusion;

import databind.BeanProperty;

import support.Failures;

/**
 * Base class for handlers that write type information for polymorphic values.
 */
public abstract class TypeIdHandler
{
  /*
  /**********************************************************************
  /* Structural support
  /**********************************************************************
   */

  /** What kind of id is included; "as property", "as array" or "as object"? */
  public abstract TypeInclusion getInclusion();

  /*
  /**********************************************************************
  /* Accessors
  /**********************************************************************
   */

  /** Name of the property that contains the type id. */
  public abstract String getPropertyName();

  /**
   * Builds the type id descriptor for the given value shape and id, according to
   * the inclusion mechanism.
   */
  public final WritableTypeId buildTypeInfo(JsonToken valueShape, Object typeId)
  {
      // The descriptor starts with the given shape and id. Only include and asProperty are filled
      // in below.
      WritableTypeId typeIdDef = new WritableTypeId(valueShape, typeId);

      // A null inclusion makes this enum switch throw NullPointerException before any case runs.
      switch (getInclusion())
      {
          // Wrapper inclusions carry the id in the wrapper itself, so asProperty stays unset.
          case WRAPPER_OBJECT:
              typeIdDef.include = Inclusion.WRAPPER_OBJECT;
              break;
          case WRAPPER_ARRAY:
              typeIdDef.include = Inclusion.WRAPPER_ARRAY;
              break;
          // All three property styles need the id property name. They differ only in where the
          // property is placed.
          case EXISTING_PROPERTY:
              typeIdDef.include = Inclusion.PAYLOAD_PROPERTY;
              typeIdDef.asProperty = getPropertyName();
              break;
          case EXTERNAL_PROPERTY:
              typeIdDef.include = Inclusion.PARENT_PROPERTY;
              typeIdDef.asProperty = getPropertyName();
              break;
          case PROPERTY:
              typeIdDef.include = Inclusion.METADATA_PROPERTY;
              typeIdDef.asProperty = getPropertyName();
              break;
          // The throw keeps this path from completing normally, so no descriptor is ever returned
          // with include unset.
          default:
              Failures.unreachable();
              throw null;
      }

      return typeIdDef;
  }

  /**
   * Both write methods take and return the descriptor built above, so a prefix and its suffix can
   * share the same instance.
   */
  public abstract WritableTypeId writeTypePrefix(i g, WritableTypeId typeId);

  public abstract WritableTypeId writeTypeSuffix(i g, WritableTypeId typeId);
  
  /**
   * Returns a handler configured for the given property.
   */
  public abstract TypeIdHandler forProperty(BeanProperty property);
}
