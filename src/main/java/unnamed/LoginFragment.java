package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.miraria.android.painting.R;
import com.miraria.android.painting.service.UploadService;
import com.miraria.android.painting.sync.model.LoginRequest;
import com.miraria.android.painting.sync.model.LoginResponse;

/**
 * The login form. Domain and user offer the ones that logged in before. The login is sent by
 * UploadService; an accepted one stores the account and the auto-login choice, then tells the
 * host. btNoLogin leaves the form without an account.
 */
public class LoginFragment extends Fragment implements View.OnClickListener, Handler.Callback {
	private static final String NO_LOGIN_KEY = "noLogin";

	private LoginListener listener;
	private DomainDatabaseAdapter domains;
	private UserDatabaseAdapter users;
	private AutoCompleteTextView tvDomain;
	private AutoCompleteTextView id;
	private EditText password;
	private CheckBox cbAutoLogin;
	private Handler handler = new Handler(this);

	/**
	 * @param noLogin whether the form offers to go on without an account
	 */
	public static LoginFragment newInstance(boolean noLogin) {
		LoginFragment fragment = new LoginFragment();
		Bundle args = new Bundle();
		args.putBoolean(NO_LOGIN_KEY, noLogin);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host does not implement LoginListener.
		this.listener = (LoginListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.login_fragment_layout, container, false);
		domains = new DomainDatabaseAdapter(getActivity()).open();
		users = new UserDatabaseAdapter(getActivity()).open();

		tvDomain = (AutoCompleteTextView) view.findViewById(R.id.tvDomain);
		tvDomain.setAdapter(domains.newCursorAdapter());
		id = (AutoCompleteTextView) view.findViewById(R.id.id);
		id.setAdapter(users.newCursorAdapter());
		password = (EditText) view.findViewById(R.id.password);
		cbAutoLogin = (CheckBox) view.findViewById(R.id.cbAutoLogin);
		cbAutoLogin.setChecked(AppSettingStore.getInstance(getActivity()).isAutoLogin());

		view.findViewById(R.id.buttonLogin).setOnClickListener(this);
		View noLogin = view.findViewById(R.id.btNoLogin);
		noLogin.setOnClickListener(this);
		noLogin.setVisibility(getArguments().getBoolean(NO_LOGIN_KEY) ? View.VISIBLE : View.GONE);
		return view;
	}

	@Override
	public void onDestroyView() {
		domains.close();
		users.close();
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btNoLogin) {
			// The notes that opened the login go on without an account.
			getActivity().finish();
			return;
		}
		String domain = tvDomain.getText().toString().trim();
		String user = id.getText().toString().trim();
		String pass = password.getText().toString();
		if (domain.length() == 0 || user.length() == 0 || pass.length() == 0) {
			Toast.makeText(getActivity(), R.string.login_missing_infor_warning, Toast.LENGTH_SHORT).show();
			return;
		}
		if (!listener.onLoginClicked()) {
			return;
		}
		// Every link is built from the stored domain, so it is set before the request is sent.
		AppSettingStore s = AppSettingStore.getInstance(getActivity());
		s.setDomain(domain);
		Intent i = new Intent(getActivity(), UploadService.class);
		i.putExtra(AppConstants.MODEL_KEY, (Parcelable) new LoginRequest(user, pass, s.getId()));
		i.putExtra(UploadService.MESSENGER_KEY, new Messenger(handler));
		getActivity().startService(i);
	}

	@Override
	public boolean handleMessage(Message msg) {
		LoginResponse response = msg.what == UploadService.MSG_SUCCESS ? (LoginResponse) msg.obj : null;
		boolean accepted = response != null && "ok".equals(response.getResult());
		if (listener == null) {
			return true;
		}
		if (!accepted) {
			Toast.makeText(getActivity(), R.string.login_domain_incorrect_warning, Toast.LENGTH_LONG).show();
			listener.onLoginFinished(false);
			return true;
		}
		AppSettingStore s = AppSettingStore.getInstance(getActivity());
		String user = id.getText().toString().trim();
		s.setUsername(user);
		s.setPass(password.getText().toString());
		s.setCurrentUser(response.getU_no(), response.getCn());
		s.setAutoLogin(cbAutoLogin.isChecked());
		domains.addDomain(s.getDomain());
		users.addUser(user);
		listener.onLoginFinished(true);
		// Persisted after the host has marked the login, so that the mark is kept too.
		s.persist();
		return true;
	}

	@Override
	public void onDetach() {
		listener = null;
		super.onDetach();
	}
}
