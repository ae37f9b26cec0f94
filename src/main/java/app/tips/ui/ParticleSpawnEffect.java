/*
 * Builds a list of 20 particle records around a packed center point in one run of a coroutine
 * body, then publishes the list and turns visibility on through two MutableState holders. It never
 * suspends and returns Unit after a single pass.
 */
package app.tips.ui;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import app.ui.compose.PlayPieceStarExplodeBean;
import garriria.GarriRiaRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParticleSpawnEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState visibleState;
    public final MutableState particlesState;
    public final long center;
    public final long origin;
    public final int maxSize;
    public final int minSize;

    public ParticleSpawnEffect(long center, long origin, int minSize, int maxSize, MutableState particlesState, MutableState visibleState, Continuation continuation) {
        super(2, continuation);
        this.center = center;
        this.origin = origin;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.particlesState = particlesState;
        this.visibleState = visibleState;
    }

    /**
     * Copies every captured value into a fresh instance tied to the new continuation, so each
     * launch works on its own coroutine object.
     */
    @Override // coroutines.SuspendLambdaBase
    public final Continuation create(Object value, Continuation continuation) {
        long center = this.center;
        long origin = this.origin;
        int minSize = this.minSize;
        int maxSize = this.maxSize;
        MutableState particlesState = this.particlesState;
        MutableState visibleState = this.visibleState;
        return new ParticleSpawnEffect(center, origin, minSize, maxSize, particlesState, visibleState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Creates the instance, then runs its body at once with Unit as the resume value.
        return ((ParticleSpawnEffect) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.SuspendLambdaBase
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.google.android.play.core.appupdate.IIILLlIi1IilI_2.iLiili11III(result);
        LinkedHashMap scenes = (LinkedHashMap) GarriRiaRegistry.scenes;
        ArrayList particles = new ArrayList();
        java.util.Random random = new java.util.Random();
        // Particle i takes its angle range from angleRanges[i % length], so 20 particles cycle
        // through the ranges in order.
        for (int i = 0; i < 20; i++) {
            int minSize = this.minSize;
            float size = minSize;
            // The travel distance is half of minSize plus a random value in [0, (maxSize -
            // minSize) / 2); with min 40 and max 100 that gives [20, 50). nextInt throws if
            // maxSize - minSize is less than 2.
            float distance = size / 2.0f + random.nextInt((this.maxSize - minSize) / 2);
            float scale = (random.nextFloat() * 0.5f) + 0.5f;
            int[] angleRange = GarriRiaRegistry.angleRanges[i % GarriRiaRegistry.angleRanges.length];
            // Degrees are drawn from [range[0], range[0] + range[1]), so range[1] acts as a width
            // and must be positive.
            float angle = (float) Math.toRadians(random.nextInt(angleRange[1]) + angleRange[0]);
            // Packed offsets: x in the high 32 bits, y in the low 32 bits.
            long center = this.center;
            // The start point lies on a circle of radius minSize / 2 around the center, and it is
            // stored relative to origin; with angle 0 and size 40, x = cx + 20 - ox.
            float edgeX = Float.intBitsToFloat((int) (center >> 32)) + ((((float) Math.cos((double) angle)) * size) / 2.0f);
            long origin = this.origin;
            float x = edgeX - Float.intBitsToFloat((int) (origin >> 32));
            float edgeY = Float.intBitsToFloat((int) (center & 4294967295L)) + ((((float) Math.sin((double) angle)) * size) / 2.0f);
            float y = edgeY - Float.intBitsToFloat((int) (origin & 4294967295L));
            long position = this.center;
            particles.add(new PlayPieceStarExplodeBean(position, x, y, angle, scale, distance));
        }
        // The list is written before visibility becomes true, so code that reacts to visibleState
        // finds the particles already in place.
        this.particlesState.setValue(particles);
        this.visibleState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
