@NullMarked
package snownee.lychee.client.pip;

import org.jspecify.annotations.NullMarked;
