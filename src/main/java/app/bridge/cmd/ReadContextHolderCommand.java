/*
 * Returns whatever the shared ContextHolder's read method yields for the application context.
 */
package app.bridge.cmd;

final class ReadContextHolderCommand extends CommandDispatcher.Command {
    @Override
    public Object execute(long id, String params, Object value) throws Throwable {
        return ContextHolder.getInstance(AppGlobals.getInstance().getContext()).read();
    }
}
