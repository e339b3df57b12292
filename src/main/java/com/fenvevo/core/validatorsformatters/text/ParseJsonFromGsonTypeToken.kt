package com.fenvevo.core.validatorsformatters.text

import com.google.gson.reflect.TypeToken

/**
 * Type token used for Gson parsing.
 */
class ParseJsonFromGsonTypeToken : TypeToken<Any>()
