/*
 * A static logging facade: every call forwards to one shared Logger3 kept in a public static
 * field. The field starts as a DefaultLogger and setInstance can replace it at runtime.
 */
package org.sg.support;

public class LogHub {
   public static Logger3 instance = new DefaultLogger();

   public static void debug(String message) {
      instance.debug(message);
   }

   public static void debug(String message, Throwable error) {
      instance.debug(message, error);
   }

   public static void error(String message, Throwable error) {
      instance.error(message, error);
   }

   public static void setInstance(Logger3 logger) {
      // Replaces the logger for all later calls from every caller; passing null makes each later
      // call throw NullPointerException.
      instance = logger;
   }

   public static void warning(String message) {
      instance.warning(message);
   }

   public static void warning(String message, Throwable error) {
      instance.warning(message, error);
   }
}
