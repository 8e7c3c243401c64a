/*
 * Reports the battery level as a decimal string, read while holding the shared monitor's lock, or
 * "-1" when reading throws an exception.
 */
package app.bridge.cmd;

final class BatteryLevelCommand extends CommandDispatcher.Command {
    @Override
    public Object execute(long id, String params, Object value) throws Throwable {
        BatteryMonitor instance = BatteryMonitor.getInstance(AppGlobals.getInstance().getContext());
        synchronized (instance) {
            try {
                return instance.getLevel() + "";
            } catch (Exception e) {
                return "-1";
            }
        }
    }
}
