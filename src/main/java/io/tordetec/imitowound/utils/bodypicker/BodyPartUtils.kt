/*
 * Helpers for the body picker that search the orientation list returned by Body.getInstance and
 * turn an htGroup number into the matching level item or body part. They also format image names
 * and map part names to drawables. Each search walks orientations, then level items, then body
 * parts in list order. It returns the first match, or null when nothing matches.
 */
package io.tordetec.imitowound.utils.bodypicker

import android.content.Context
import io.tordetec.imitowound.R

class BodyPartUtils {

    companion object {

        fun getBodyPartName(fullImageName: String): String {

            val res = StringBuilder()
            for (letter in fullImageName.toCharArray()) {

                // A space goes before every capital letter, including the first one, so "LeftHand"
                // becomes " Left Hand" with a leading space.
                if (Character.isUpperCase(letter)) {
                    res.append(" ")
                }
                res.append(letter)
            }
            return res.toString()
        }


        /**
         * Matches on the htGroup of the body parts inside each level item. getLevelItemByHtGroup
         * below instead matches the level item's own htGroup.
         */
        fun getLevelItemByHtGroupOnBodyPart(context: Context?, htgroup: Int): Body.LevelItem? {
            val body: List<Body> = Body.getInstance(context)
            for (orientation in body) {
                for (levelItem in orientation.levelItems) {
                    val bodyParts = levelItem.bodyParts
                    for (bodyPart in bodyParts) {
                        if (bodyPart.htGroup == htgroup) {
                            return levelItem
                        }
                    }
                }
            }
            return null
        }


        fun getLevelItemByHtGroup(context: Context?, htgroup: Int): Body.LevelItem? {
            val body: List<Body> = Body.getInstance(context)
            for (orientation in body) {
                for (levelItem in orientation.levelItems) {
                    if (levelItem.htGroup == htgroup) {
                        return levelItem
                    }
                }
            }
            return null
        }

        fun getBodyPartByHtgroupInLevelItem(levelItem: Body.LevelItem, htgroup: Int): Body.BodyPart? {
            for (bodyPart in levelItem.bodyParts) {
                if (bodyPart.htGroup == htgroup) {
                    return bodyPart
                }
            }
            return null
        }

        /**
         * Names are tested with contains in the order listed, so the first matching fragment wins.
         * A name that matches nothing returns 0, which is never a valid resource id.
         */
        fun getBodyPartImage(bodyPartName: String): Int {
            var image = 0

            if (bodyPartName.contains("Head")) {
                image = R.drawable.img_head
            } else if (bodyPartName.contains("LeftHand")) {
                image = R.drawable.img_left_hand
            } else if (bodyPartName.contains("RightHand")) {
                image = R.drawable.img_right_hand
            } else if (bodyPartName.contains("RightFoot")) {
                image = R.drawable.img_right_foot
            } else if (bodyPartName.contains("LeftFoot")) {
                image = R.drawable.img_left_foot
            } else if (bodyPartName.contains("LeftThigh")) {
                image = R.drawable.img_left_thigh
            } else if (bodyPartName.contains("RightThigh")) {
                image = R.drawable.img_right_thigh
            } else if (bodyPartName.contains("RightLowerleg")) {
                image = R.drawable.img_right_lowerleg
            } else if (bodyPartName.contains("LeftLowerleg")) {
                image = R.drawable.img_left_lowerleg
            }

            return image

        }

    }


}
