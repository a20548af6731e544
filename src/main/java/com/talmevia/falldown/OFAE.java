/*
 * Unlocks an achievement by its ID through the OpenFeint API. The callback ignores both success
 * and failure, so callers get no result back.
 */
package com.talmevia.falldown;

public class OFAE
{
    //-------------------------------------------------------------------------------------------------------------
    public static void postAchievement(final String achID) 
    { 
             (new com.openfeint.api.resource.Achievement(achID)).unlock(new com.openfeint.api.resource.Achievement.UnlockCB() 
             {
                @Override
                public void onSuccess(boolean new_unlock)
                { 
                } 
                 
                @Override
                public void onFailure(String exception) 
                {   
                }
             });   
    }
}
