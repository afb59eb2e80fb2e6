/*
 * Shared Moshi instance that reads and writes RegisterNavParam subtypes by a "__type" label taken
 * from AccountType, and uses Kotlin reflection for other classes.
 */
package app;

import com.galvara.core.model.auth.AccountType;
import com.galvara.core.model.auth.RegisterNavParam;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public abstract class MoshiProvider {
    /**
     * The polymorphic factory is added before the Kotlin factory so Moshi, which asks factories in
     * order, uses it for RegisterNavParam; an unregistered label makes parsing fail.
     */
    public static final Moshi moshi = new Moshi.Builder()
            .add(PolymorphicJsonAdapterFactory.of(RegisterNavParam.class, "__type")
            .withSubtype(RegisterNavParam.RegisterWithPhoneNumberParam.class, AccountType.PHONE_NUMBER.getType())
            .withSubtype(RegisterNavParam.RegisterWithFacebookParam.class, AccountType.FACEBOOK.getType()))
            .add(new KotlinJsonAdapterFactory()).build();
}
