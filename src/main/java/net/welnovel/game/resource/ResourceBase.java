/*
 * An empty subclass of ScaleUtil that inherits everything and adds no members.
 */
package net.welnovel.game.resource;

import net.welnovel.scale.ScaleUtil;

public class ResourceBase extends ScaleUtil {
}
