package com.garsatia.sdk

/**
 * Why an SDK call failed.
 */
class GarsatiaError(val message: String)
