/*
 * Moves a flock of sheep around a pasture polygon and keeps their lighting current. On each
 * landscape timing tick, the flock's pivot rectangle drifts toward a random point in the area.
 * Each Sheep picks its own targets inside that rectangle. The constructor subscribes the tick and
 * a context-change handler that relights every sheep, and dispose removes both. populate may run
 * only once. It needs the area outline, actorFactory and projector, because it creates sheep
 * through the factory and reflectLight requires the projector.
 */
package yo.lib.gl.effect.sheep;

import unnamed.Diagnostics;

import java.util.ArrayList;

import unnamed.ActionCategories;
import unnamed.AnalyticsHolder;
import unnamed.Checks;
import unnamed.Constants2;
import unnamed.DataSeriesHolder;
import unnamed.DebugLog;
import unnamed.Event;
import unnamed.EventHandler5;
import unnamed.FloatRect;
import unnamed.GroupActor;
import unnamed.IdentityScale;
import unnamed.LandscapeContext;
import unnamed.RandomBase;
import unnamed.RandomGenerator;
import unnamed.ThrowHelpers;
import unnamed.Vector2;
import unnamed.WeatherChangeFlags;
import unnamed.StageProjector;
import unnamed.AppUtilsKt;

public final class SheepFlock {
	private final GroupActor container;
	private final SheepArea area;
	private final ActionCategories landscape;
	public ActorFactory actorFactory;
	/**
	 * Converts outline units to stage units. The area bounds and the pivot size are multiplied by
	 * it, and random points are divided by it before the polygon test.
	 */
	private float vectorScale;
	private final EventHandler5 tick;
	private float stepDx;
	private float stepDy;
	private float stepLength;
	private float stepProgress;
	/**
	 * Maps the pivot rectangle's vertical centre for light sampling. reflectLight fails while this
	 * is null.
	 */
	private StageProjector projector;
	private float speed;
	private final ArrayList<Sheep> sheeps;
	private final float[] lightVector;
	private final FloatRect pivotRect;
	private final EventHandler5 onLandscapeContextChange;
	private final Vector2 targetPoint;

	public SheepFlock(ActionCategories landscape, GroupActor container, SheepArea area) {
		this.landscape = landscape;
		this.container = container;
		this.area = area;
		vectorScale = 1.0F;
		lightVector = Constants2.createColorArray(0.0F, 3);
		sheeps = new ArrayList<>();
		pivotRect = new FloatRect();
		targetPoint = new Vector2();
		onLandscapeContextChange = new EventHandler5() {
			public void onEvent(Event event) {
				Object data = event.data;
				WeatherChangeFlags flags = (WeatherChangeFlags) data;
				// Only full changes or light changes need a relight. Every other context change is
				// ignored.
				if (!flags.allChanged && !flags.lightChanged) {
					return;
				}
				reflectLight();
			}

			@Override
			public void onEvent(Object o) {
				onEvent((Event) o);
			}
		};
		tick = new EventHandler5() {
			public void onEvent(long timeMs) {
				float delta = getLandscape().getContext().host.timing.endTime;
				// fraction is the share of the whole step covered on this tick, so the rectangle
				// moves step units along the step direction. For example, speed 0.001 and delta 20
				// give step 0.02, and with stepLength 50 and stepDx 30, x advances 30·0.02/50 =
				// 0.012.
				float step = speed * delta;
				float fraction = step / stepLength;
				stepProgress = stepProgress + step;
				// Once the whole step is covered, a new step starts and the rectangle does not
				// move on this tick.
				if (stepProgress > stepLength) {
					onStepFinish();
					return;
				}
				// Move the flock's pivot rectangle along the current step
				FloatRect rect = getPivotRect();
				float x = getPivotRect().getX2();
				rect.setX(stepDx * fraction + x);
				FloatRect rect1 = getPivotRect();
				float y = getPivotRect().getY2();
				rect1.setY(stepDy * fraction + y);
			}

			@Override
			public void onEvent(Object o) {
				onEvent(((Number) o).longValue());
			}
		};
		// Both handlers stay subscribed until dispose runs.
		landscape.getContext().fogVisible.subscribe(onLandscapeContextChange);
		landscape.getContext().host.timing.handle.subscribe(tick);
	}

	private Sheep createActor() {
		return getActorFactory().create();
	}

	private void onStepFinish() {
		speed = 0.0F;
		stepProgress = 0.0F;
		stepLength = 0.0F;
		startNextStep();
	}

	private void reflectLight() {
		float y = pivotRect.getY2();
		// Light is sampled once at the rectangle's vertical centre, projected by the flock's
		// projector, so all sheep share one light value.
		float centerY = y + pivotRect.getHeight2() / 2.0F;
		StageProjector projector = this.projector;
		if (projector != null) {
			float y1 = projector.project(centerY);
			float[] light = lightVector;
			LandscapeContext context = landscape.getContext();
			LandscapeContext.fillLightColors(context, light, y1, null, 12);
			// A temperature between -5 and 2 maps onto 0..1 and is passed to each sheep as its
			// nightness scale.
			float wlevel = AnalyticsHolder.mapRange(context.model.weather.temperature.value, -5.0F, 2.0F, 0.0F, 1.0F);
			int index = 0;

			for (int count = sheeps.size(); index < count; ++index) {
				Object sheep = sheeps.get(index);
				((Sheep) sheep).updateLight(light, wlevel);
			}

		} else {
			ThrowHelpers.throwIllegalState("Required value was null.");
		}
	}

	private void startNextStep() {
		// The step is measured from the rectangle's current centre to a random point anywhere in
		// the area, so the centre heads toward that point. The speed is a constant 0.001 scaled by
		// vectorScale.
		float cx = pivotRect.getX2() + pivotRect.getWidth2() / 2.0F;
		float cy = pivotRect.getY2() + pivotRect.getHeight2() / 2.0F;
		Vector2 vector2 = randomisePointInsideArea((FloatRect) null);
		Vector2 targetPoint = this.targetPoint;
		targetPoint.components[0] = vector2.components[0];
		targetPoint.components[1] = vector2.components[1];

		speed = 0.001F * vectorScale;
		stepDx = targetPoint.components[0] - cx;
		stepDy = targetPoint.components[1] - cy;
		stepLength = (float) Math.sqrt((double) (stepDx * stepDx + stepDy * stepDy));
		stepProgress = 0.0F;
	}

	public final void dispose() {
		int index = 0;

		for (int count = sheeps.size(); index < count; ++index) {

			sheeps.get(index).dispose();
		}

		// Clearing the list lets the populate guard pass again.
		sheeps.clear();
		landscape.getContext().fogVisible.unsubscribe(onLandscapeContextChange);
		landscape.getContext().host.timing.handle.unsubscribe(tick);
	}

	public final ActorFactory getActorFactory() {
		ActorFactory factory = actorFactory;
		if (factory == null) {
			AppUtilsKt.throwUninitialized("actorFactory");
			throw null;
		} else {
			return factory;
		}
	}

	public final SheepArea getArea() {
		return area;
	}

	public final GroupActor getContainer() {
		return container;
	}

	public final ActionCategories getLandscape() {
		return landscape;
	}

	public final FloatRect getPivotRect() {
		return pivotRect;
	}

	public final StageProjector getProjector() {
		return projector;
	}

	public final float getVectorScale() {
		return vectorScale;
	}

	public final void populate(int sheepCount) {
		// A non-empty sheep list means populate already ran. The error is raised through
		// Checks.throwError.
		if (sheeps.size() != 0) {
			Checks.throwError("Sheep.populate() called for the second time");
		} else {
			int index = 0;
			Vector2 center = randomisePointInsideArea((FloatRect) null);
			// The pivot rectangle is centred on a random point in the area, so the sheep start
			// clustered inside a square of side 100·vectorScale.
			pivotRect.setWidth(100.0F * vectorScale);
			pivotRect.setHeight(100.0F * vectorScale);
			pivotRect.setX(center.components[0] - pivotRect.getWidth2() / 2.0F);
			pivotRect.setY(center.components[1] - pivotRect.getHeight2() / 2.0F);

			while (index < sheepCount) {
				Sheep sheep = createActor();
				container.addChild(sheep);
				sheeps.add(sheep);
				Vector2 point = randomisePointInsideArea(pivotRect);
				// The point's x sets the screen position, and the sheep's own projector turns its
				// y into world Z, before the sheep starts walking.
				sheep.setScreenX(point.components[0]);
				IdentityScale sheepProjector = sheep.getProjector();
				if (sheepProjector == null) {
					ThrowHelpers.throwIllegalState("Required value was null.");
					return;
				}

				sheep.setWorldZ(sheepProjector.mapper.project(point.components[1]));
				sheep.updateZOrder();
				sheep.start();
				++index;
			}

			// One randomly chosen sheep gets a dark color
			float count = sheeps.size();
			// For example, with 5 sheep and nextFloat 0.73, the index is (int) 3.65 = 3.
			int darkIndex = (int) (RandomGenerator.PROVIDER.nextFloat() * count);
			Object item = sheeps.get(darkIndex);
			item.getClass();
			Sheep darkSheep = (Sheep) item;
			darkSheep.setColor(5592405);
			// The flock starts its own drift and lights every sheep once, instead of waiting for a
			// context change.
			startNextStep();
			reflectLight();
		}
	}

	public final Vector2 randomisePointInsideArea(FloatRect r) {
		// values holds x,y pairs in outline units. getOutline fails if no outline has been set.
		DataSeriesHolder outline = area.getOutline();
		double[] values = outline.values;
		FloatRect bounds = outline.curveSpec;

		// Compute the outline's bounding box once and cache it on the outline
		if (bounds == null) {
			// The bounds are built once from the x,y pairs and stored in curveSpec. They start as
			// a zero-size rectangle at the first point. They grow left or up by moving x or y and
			// extending the size, or right or down by widening. For example, (0,0), (10,5) and
			// (-2,3) give x -2, y 0, width 12 and height 5. An odd trailing value is ignored.
			int pointCount = (int) (((float) values.length) / 2.0F);

			for (int pointIndex = 0; pointIndex < pointCount; ++pointIndex) {
				double px = values[pointIndex * 2];
				double py = values[pointIndex * 2 + 1];
				if (bounds == null) {
					bounds = new FloatRect((float) px, (float) py, 0.0F, 0.0F);
					outline.curveSpec = bounds;
				} else {
					if (px < bounds.getX2()) {
						float width = bounds.getWidth2();
						bounds.setWidth((float) (bounds.getX2() + width - px));
						bounds.setX((float) px);
					}

					if (py < bounds.getY2()) {
						float height = bounds.getHeight2();
						bounds.setHeight((float) (bounds.getY2() + height - py));
						bounds.setY((float) py);
					}

					if (px > bounds.getWidth2() + bounds.getX2()) {
						bounds.setWidth((float) (px - bounds.getX2()));
					}

					if (py > bounds.getHeight2() + bounds.getY2()) {
						bounds.setHeight((float) (py - bounds.getY2()));
					}
				}
			}
		}

		// With no rectangle given, the search covers the whole area's bounds scaled to stage
		// units. A rectangle that is passed in, such as pivotRect, is used as it is.
		if (r == null) {
			FloatRect r0 = new FloatRect();
			r = r0;
			if (bounds == null) {
				ThrowHelpers.throwIllegalState("Required value was null.");
				return null;
			}

			float value = bounds.getX2();
			value *= vectorScale;
			r0.setX(value);
			value = bounds.getY2();
			value *= vectorScale;
			r0.setY(value);
			value = bounds.getWidth2();
			value *= vectorScale;
			r0.setWidth(value);
			value = bounds.getHeight2();
			value *= vectorScale;
			r0.setHeight(value);
		}

		Vector2 result = new Vector2();
		float[] components = result.components;

		int attempt;
		// Up to 10 random points in r are tried. Each is scaled back to outline units and kept if
		// it is the first one inside the polygon.
		for (attempt = 0; attempt < 10; ++attempt) {
			RandomBase random = RandomGenerator.PROVIDER;
			components[0] = Diagnostics.scaleOffset(random, r.getWidth2(), r.getX2());
			components[1] = Diagnostics.scaleOffset(random, r.getHeight2(), r.getY2());

			DataSeriesHolder polygonOutline = area.getOutline();
			float scale = this.vectorScale;
			double x = components[0] / scale;
			double y = components[1] / scale;
			double[] polygon = polygonOutline.values;
			int vertexCount = (int) (((float) polygon.length) / 2.0F);

			// Even-odd ray casting point-in-polygon test
			boolean inside = false;
			// Each edge that spans the point's y and crosses it to the left of x flips the flag.
			// For example, with the square (0,0),(10,0),(10,10),(0,10) and the point (5,5), only
			// the edge at x = 0 crosses on the left, so there is one flip and the point is inside.
			int prev = vertexCount - 1;

			for (int current = 0; current < vertexCount; ++current) {
				double currentY = polygon[current * 2 + 1];
				if (currentY < y && polygon[prev * 2 + 1] >= y || polygon[prev * 2 + 1] < y && currentY >= y) {
					double currentX = polygon[current * 2];
					// Edges lying wholly to the right of x are skipped without computing the
					// intersection.
					if (currentX <= x || polygon[prev * 2] <= x) {
						double t = (y - currentY) / (polygon[prev * 2 + 1] - currentY);
						if ((polygon[prev * 2] - currentX) * t + currentX < x) {
							inside = inside ^ true;
						}
					}
				}
				prev = current;
			}

			if (inside) {
				break;
			}
		}

		// If all 10 tries miss, the centre of r is returned, even though it may lie outside the
		// polygon.
		if (attempt == 10) {
			float px = r.getX2();
			components[0] = px + r.getWidth2() / 2.0F;
			px = r.getY2();
			components[1] = px + r.getHeight2() / 2.0F;
		}

		return result;
		}

		public final void setActorFactory (ActorFactory value){
			actorFactory = value;
		}

		public final void setProjector (StageProjector value){
			this.projector = value;
		}

		public final void setVectorScale ( float scale){
			vectorScale = scale;
		}

		/**
		 * Supplies each new Sheep for populate. It is set through setActorFactory, and
		 * getActorFactory fails while it is unset.
		 */
		public interface ActorFactory {
			Sheep create();
		}
	}
