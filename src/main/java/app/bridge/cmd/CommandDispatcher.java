package app.bridge.cmd;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the bridge: the security SDK asks for a piece of device or app state by command
 * code and gets the command's answer back. Each code is served by one Command; a command that
 * throws answers null.
 */
public final class CommandDispatcher {

    private static final String TAG = "CommandDispatcher";

    public static final int CMD_BATTERY_LEVEL = 1;
    public static final int CMD_NETWORK_INTERFACE_NAME = 2;
    public static final int CMD_PREFS_WRITE = 3;
    public static final int CMD_FLUSH_CONTEXT_HOLDER = 4;
    public static final int CMD_READ_CONTEXT_HOLDER = 5;

    /**
     * One bridge command. id identifies the request, params and value are its arguments.
     */
    abstract static class Command {
        public abstract Object execute(long id, String params, Object value) throws Throwable;
    }

    private static final Map<Integer, Command> COMMANDS = new HashMap<>();

    static {
        COMMANDS.put(CMD_BATTERY_LEVEL, new BatteryLevelCommand());
        COMMANDS.put(CMD_NETWORK_INTERFACE_NAME, new NetworkInterfaceNameCommand());
        COMMANDS.put(CMD_PREFS_WRITE, new PrefsWriteCommand());
        COMMANDS.put(CMD_FLUSH_CONTEXT_HOLDER, new FlushContextHolderCommand());
        COMMANDS.put(CMD_READ_CONTEXT_HOLDER, new ReadContextHolderCommand());
    }

    private CommandDispatcher() {
    }

    /**
     * Runs the command registered for code; null for an unknown code or a failing command.
     */
    public static Object dispatch(int code, long id, String params, Object value) {
        Command command;
        synchronized (COMMANDS) {
            command = COMMANDS.get(code);
        }
        if (command == null) {
            Log.w(TAG, "unknown command " + code);
            return null;
        }
        try {
            return command.execute(id, params, value);
        } catch (Throwable t) {
            Log.w(TAG, "command " + code + " failed", t);
            return null;
        }
    }
}
