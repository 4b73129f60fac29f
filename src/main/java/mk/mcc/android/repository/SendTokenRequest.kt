/*
 * Extends RootRepository with a suspend call that passes token data straight to remote.sendToken
 * and returns its response.
 */
package mk.mcc.android.repository

import mk.mcc.libmcc.request.Token
import mk.mcc.libmcc.response.TokenResponse

internal suspend fun RootRepository.sendTokenRequest(tokenData: Token): TokenResponse
    = remote.sendToken(tokenData)
