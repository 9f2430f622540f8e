package unnamed;

/**
 * Implemented by the activity hosting LoginFragment. onLoginClicked returns false when the login
 * must not be sent; onLoginFinished reports whether the server accepted it.
 */
public interface LoginListener {
    public boolean onLoginClicked();

    public void onLoginFinished(boolean result);
}
