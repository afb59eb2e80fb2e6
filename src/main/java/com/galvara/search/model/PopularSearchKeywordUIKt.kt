package com.galvara.search.model
