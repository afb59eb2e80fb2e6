package com.galvara.core.model
