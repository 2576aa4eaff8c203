/*
 * Work that MyLibUtil.handlerDelay runs on the main thread after a delay.
 */
package admob.libs.myinterface;

public interface IHandlerDelay {
	void doWork();
}
