/*
 * Flushes the shared ContextHolder built from the application context; the command itself returns
 * no result.
 */
package app.bridge.cmd;

final class FlushContextHolderCommand extends CommandDispatcher.Command {
    @Override
    public Object execute(long id, String params, Object value) throws Throwable {
        ContextHolder.getInstance(AppGlobals.getInstance().getContext()).flush();
        return null;
    }
}
