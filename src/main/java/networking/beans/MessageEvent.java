/*
 * An event with an integer code, one of the constants below, and a string-keyed map of extra
 * values that callers fill with put and read back with get.
 */
package networking.beans;

import java.util.HashMap;

public class MessageEvent {
	public static final int REFRESH_MY_SESSIONS = 0;
	public static final int REFRESH_TIME_SLOTS = 1;
	public static final int REFRESH_NOTIFICATIONS = 2;
	public static final int USER_LOGGED_IN = 3;
	public static final int REFRESH_GLOBAL_CONFIGS = 4;
	public static final int GLOBAL_CONFIGS_UPDATED = 5;
	public static final int REFRESH_TIMEZONE = 6;
	public static final int REFRESH_SERVICES_FEES = 7;

	HashMap<String, Object> bundle = new HashMap<>();
	int code;

	public MessageEvent(int code) {
		this.code = code;
	}

	public boolean containsKey(String key) {
		return bundle.containsKey(key);
	}

	public Object get(String key) {
		return get(key, null);
	}

	public HashMap<String, Object> getBundle() {
		return bundle;
	}

	public int getCode() {
		return code;
	}

	public void put(String key, Object value) {
		bundle.put(key, value);
	}

	/**
	 * Tests for the key, not the value, so a key stored with null returns null rather than the
	 * default. For example, put("ITEM", null) then get("ITEM", 5) gives null.
	 */
	public Object get(String key, Object defaultValue) {
		return containsKey(key) ? bundle.get(key) : defaultValue;
	}

	public static class Key {
		public static final String ITEM = "ITEM";
	}
}
