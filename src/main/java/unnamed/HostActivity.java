package unnamed;

/**
 * Implemented by the fragment that hosts LogoutConfirmDialog (the accounts screen): the dialog acts on
 * confirm only when its parent fragment is one (ListenerFragment's listener type).
 */
public interface HostActivity {
}
