package unnamed;

import android.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
