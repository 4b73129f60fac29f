package mk.mcc.android.utils

/**
 * Whether the user has logged in during this run of the app (LoginModel.getAuthState).
 */
enum class AuthState {
    REQUIRED,
    COMPLETED,
}
