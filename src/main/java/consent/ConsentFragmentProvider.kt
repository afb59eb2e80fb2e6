/*
 * When invoked, returns the fragment's arguments bundle for switchId 0, throwing
 * IllegalStateException if they were never set, and the fragment itself for any other value.
 */
package consent

import com.galvara.legal.ui.consent.ConsentDetailFragment

class ConsentFragmentProvider(
    val fragment: ConsentDetailFragment,
    val switchId:Int,
) :
    Function0<Any> {
     override fun invoke():Any{
         return when(switchId){
             0->{fragment.arguments ?: throw IllegalStateException("Fragment ".plus(fragment).plus(" has null arguments"))}
             else->{fragment}
         }
     }
}
