/*
 * Reads the stored user id, access token and refresh token from a local repository and bundles
 * them into one AktivoUserAuthInfo value.
 */
package com.dravatro.aktivocore.controllers;

import android.content.Context;

import com.dravatro.aktivocore.data.models.auth.AktivoUserAuthInfo;
import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;

public class AktivoAuthController {

    private LocalRepository localRepository;

    public AktivoAuthController(Context context) {
        // The repository is built once per controller from the given Context.
        localRepository = new LocalRepositoryImpl(context);
    }

    public AktivoUserAuthInfo getAktivoUserAuthInfo() {
        // Each call reads all three values again from the repository; the controller keeps no copy
        // of its own.
        return new AktivoUserAuthInfo(
                this.localRepository.getUserId(),
                this.localRepository.getAccessToken(),
                this.localRepository.getRefreshToken()
        );
    }

}
