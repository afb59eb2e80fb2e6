package com.galvara.core.model.coupon
