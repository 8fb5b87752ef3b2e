/*
 * Asks the auth repository for a token using five credential fields, then saves the response's
 * data through the same repository before emitting it. A flatMap with a result selector lets the
 * save run for each response, while subscribers still get the original token response instead of
 * the save's Unit.
 */
package io.tordetec.imitowound.data.usecase.auth

import io.tordetec.common.data.pojo.BaseChinoResponse
import io.tordetec.common.data.pojo.auth.AuthResponse
import io.tordetec.common.data.repo.AuthRepo
import io.tordetec.common.data.usecase.base.AbsUseCase
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class GetTokenUseCase
@Inject constructor(
        private val authRepo: AuthRepo
) : AbsUseCase<BaseChinoResponse<AuthResponse>, GetTokenUseCase.Params>() {

    override fun buildUseCaseObservable(params: GetTokenUseCase.Params): Observable<BaseChinoResponse<AuthResponse>> {
        // If data is null or another type, the cast throws, so the stream errors and nothing is
        // saved. If the save errors or emits nothing, no token response reaches the subscriber.
        return authRepo.getToken(
                grant_type = params.grant_type,
                username = params.username,
                password = params.password,
                client_id = params.client_id,
                client_secret = params.client_secret
        )
                // Save the auth response, then pass the original token response on
                .flatMap({ response ->
                    authRepo.saveAuthResponse(response.data as AuthResponse)
                }, BiFunction<BaseChinoResponse<AuthResponse>, Unit, BaseChinoResponse<AuthResponse>> { t1, t2 ->
                    return@BiFunction t1
                })
    }

    // The field names keep snake_case and are passed to getToken by name.
    class Params private constructor(
            val grant_type: String,
            val username: String,
            val password: String,
            val client_id: String,
            val client_secret: String
    ) {
        companion object {
            fun forGetToken(
                    grant_type: String,
                    username: String,
                    password: String,
                    client_id: String,
                    client_secret: String
            ): GetTokenUseCase.Params = GetTokenUseCase.Params(grant_type, username, password, client_id, client_secret)
        }
    }
}
