/*
 * Lets one class carry several Rewrite Join mappings; runtime retention keeps them readable by
 * reflection, and Inherited passes them to subclasses.
 */
package de.zenvirel.rewrite;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.ocpsoft.rewrite.annotation.Join;

@Inherited
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Joins {
   Join[] value();
}
