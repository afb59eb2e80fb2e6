package com.galvara.core.model.auth
