package platform.mapping

import app.capabilities.ModuleCapabilitiesImpl
import fragments.BuiltInsFragment
import symbols.ModuleSymbol

/**
 * Finds the first built-ins package fragment among the fragments held by a module's capabilities.
 */
public object BuiltInsFragmentFinder : Function1<ModuleSymbol, BuiltInsFragment?> {
  public override fun invoke(module: ModuleSymbol): BuiltInsFragment? {
    // The cast throws when the capability is absent or another type; with several built-ins
    // fragments, only the first is returned.
    val moduleCapabilitiesImpl = module.getCapability(QuickCartContinuation.fragmentsCapability) as ModuleCapabilitiesImpl
    return moduleCapabilitiesImpl.fragments.filterIsInstance<BuiltInsFragment>().firstOrNull()
  }
}
