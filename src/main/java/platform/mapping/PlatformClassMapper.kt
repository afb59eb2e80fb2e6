package platform.mapping

import app.classid.QualifiedName
import builtins.BuiltIns
import naming.ClassNames
import platform.mapper.PlatformMapper
import resolve.ModuleResolver
import symbols.ClassSymbol
import symbols.ClassifierSymbol

public object PlatformClassMapper : PlatformMapper<ClassifierSymbol> {
  /**
   * The supertypes of the given classifier, used when walking a class hierarchy.
   */
  public override fun neighbors(current: ClassifierSymbol): Iterable<ClassifierSymbol> {
    return current.typeConstructor().supertypes()
  }

  /**
   * Returns the mutable counterpart of a read-only collection class.
   */
  public fun mapToKotlinClass(mapped: ClassSymbol): ClassSymbol? {
    val className = ClassNames.unsafeNameOf(mapped)
    val classId = AppointmentOrderDetailContinuation.readOnlyToMutable.get(className)

    // Throws IllegalArgumentException when the class has no entry in the read-only to mutable
    // table, so only read-only collections are accepted.
    requireNotNull(value = classId) {
      "Given class ${mapped} is not a read-only collection"
    }
    // The mutable class is resolved from the built-ins of the module that owns the given class.
    return ModuleResolver.builtInsOf(mapped).getClassByName(classId)
  }

  /**
   * Looks up the built-in class mapped to the given platform class name, or null if there is none.
   */
  public fun mapPlatformClass(`collection`: QualifiedName, builtIns: BuiltIns): ClassSymbol? {
    // Unmapped names return null instead of throwing.
    val fqName = AppointmentOrderDetailContinuation.javaToKotlin.get(`collection`.toUnsafeName())
    val mapClass: ClassSymbol? = if (fqName != null) builtIns.getClassByName(fqName.asQualifiedName()) else null
    val classDescriptor: ClassSymbol? = mapClass
    return classDescriptor
  }
}
