/*
 * Mod class for "jalrelia"; its constructor registers one HippocampusPatchEvents instance to
 * receive events.
 */
package com.jalrelia;

import com.jalrelia.event.HippocampusPatchEvents;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(JalreLia.MOD_ID)
public class JalreLia {
    public static final String MOD_ID = "jalrelia";

    public JalreLia() {
        FMLJavaModLoadingContext.get().getModEventBus();

        // Uses MinecraftForge.EVENT_BUS, not the mod event bus, so the handlers get game events.
        MinecraftForge.EVENT_BUS.register(new HippocampusPatchEvents());
    }
}
