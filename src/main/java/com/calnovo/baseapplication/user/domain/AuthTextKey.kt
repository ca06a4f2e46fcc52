package com.calnovo.baseapplication.user.domain

/** The texts of the sign-in and sign-up forms that a presenter may override. */
enum class AuthTextKey {
    SignInTitle,
    SignInButton,
    EmailTip,
    PasswordTip,
    ForgotButton,
    SignUpTitleField,
    CreateAccountField,
    FirstNameTipField,
    LastNameTipField,
    ConfirmPasswordTipField,
}
