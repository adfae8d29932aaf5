/*
 * Captures BaseHandler's log4j output in memory and checks that doHandler writes exactly one DEBUG
 * message.
 */
package com.framework.system.business.handler;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

public class BaseHandlerTest {

	@Test
	public void doHandlerLogsAtDebug() {
		StringWriter log = new StringWriter();
		// The layout has no line separator, so the captured text is just level, space and message.
		WriterAppender appender = new WriterAppender(new PatternLayout("%p %m"), log);
		Logger logger = Logger.getLogger(BaseHandler.class);
		logger.setLevel(Level.DEBUG);
		logger.addAppender(appender);
		try {
			new BaseHandler().doHandler(1, "User", "query", "{}", null, null);
		} finally {
			// Done in finally so the appender stops collecting even if doHandler throws.
			logger.removeAppender(appender);
		}
		assertEquals("DEBUG BaseHandler:doHandler", log.toString());
	}
}
