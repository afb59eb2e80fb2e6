// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck), which no registry here serves.
package com.google.firebase.appcheck;

/** Makes the provider that attests this app; the stand-in keeps only the type. */
public interface AppCheckProviderFactory {
}
