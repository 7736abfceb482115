/*
 * A login view that can also report credential and field errors.
 */
package app.login;

public interface LoginCredentialsView extends LoginBaseView {
    void showCredentialsError(String loginError, String passwordError);

    void showFieldError(String errorMessage);
}
