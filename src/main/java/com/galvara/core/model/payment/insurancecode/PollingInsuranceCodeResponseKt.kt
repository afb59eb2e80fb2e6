package com.galvara.core.model.payment.insurancecode
