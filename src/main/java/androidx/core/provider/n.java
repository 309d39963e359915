package androidx.core.provider;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Collections;
import java.util.Set;

public final class n {
    private n() {
    }

    public static NavController h(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static <T> Set<T> j(T element) {
        return Collections.singleton(element);
    }
}
