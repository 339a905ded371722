/*
 * Evaluates three expressions over every row of an older and a current value table, and draws the
 * resulting points as a 3D curve that the mouse can rotate, shift and zoom. The scene has three
 * black axes with arrowheads, blue labels, three grey grid planes, the curve with point markers,
 * and an optional comparison curve and comparison points taken from shared extras. The constructor
 * fills plotArray, and neu must run next to create the canvas, universe and first scene. After
 * that, update repeats the calculation and swaps in a new scene. Within each build,
 * calcMinMaxValues sets the axis limits before the curve builders divide by them, and they share
 * plotArray, the limits and the static display state.
 */
package TalroNor;

import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.behaviors.mouse.MouseTranslate;
import com.sun.j3d.utils.behaviors.mouse.MouseZoom;
import com.sun.j3d.utils.geometry.Cylinder;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;

import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.Font3D;
import javax.media.j3d.FontExtrusion;
import javax.media.j3d.LineArray;
import javax.media.j3d.LineAttributes;
import javax.media.j3d.PointArray;
import javax.media.j3d.PointAttributes;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Text3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TransparencyAttributes;
import javax.swing.JPanel;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;

/**
 * Plot coordinates are placed crosswise: plot Y goes to scene x, plot Z to scene y and plot X to
 * scene z. The labels follow the same rule.
 */
public class Koordinatensystem3Da extends Koordinatensystem
{

    /**
     * These strings are the expressions that generierePlotArray3D parses for the three plot
     * coordinates, and also the label texts. The defaults "x", "y" and "z" select table columns 1
     * to 3.
     */
    public String varXStr="x", varYStr="y", varZStr="z";
    /**
     * Z limits, set by calcMinMaxValues with 5% padding. Their difference divides every Z value
     * when the curves are built.
     */
    double ZMin, ZMax;
    /**
     * Group moved by the mouse behaviours. Axes, grids and curves all hang below it so they turn
     * together, and update reads its current transform back.
     */
    TransformGroup objTransform;
    /**
     * ksystem takes the axes, labels and grids, and kurven takes the curves. Both are replaced by
     * fresh groups on each update.
     */
    BranchGroup ksystem=new BranchGroup();
    BranchGroup kurven=new BranchGroup();
    /**
     * Starts as the view that neu composes. update overwrites it with the current mouse-driven
     * transform, so a rebuilt scene starts where the user left it.
     */
    Transform3D transformation=new Transform3D();
    Canvas3D canvas3D;
    /**
     * The live branch. update detaches it and adds a replacement.
     */
    BranchGroup scene;
    SimpleUniverse u;

    /**
     * Only computes plotArray from the shared equation object. No 3D object exists until neu is
     * called.
     */
    public Koordinatensystem3Da(Diagramm d)
    {
        diag=d;
        generierePlotArray3D(Statics.anzeige.dgl);
    }

    /**
     * Builds the canvas inside the given panel, sets the starting view and adds the first scene.
     * It has to precede update, which needs u, scene and objTransform.
     */
    public void neu(JPanel where)
    {
        GraphicsConfiguration config = SimpleUniverse.getPreferredConfiguration();

        canvas3D = new Canvas3D(config);
        where.add( canvas3D );

        Transform3D rot_X=new Transform3D();
        Transform3D rot_Z=new Transform3D();

        rot_X.rotX(Math.PI/8.0);
        rot_Z.rotZ(-Math.PI/8.0);

        // Transform3D.mul multiplies on the right, so the result is Ry(-pi/4) times Rz(-pi/8)
        // times Rx(pi/8) times the shift below. A point is therefore shifted first, then turned
        // about x, then z, then y.
        transformation.rotY(-Math.PI/4.0);
        transformation.mul(rot_Z);
        transformation.mul(rot_X);

        // The shift comes first when applied, so the scene point (0.5, 0.5, 0.5) lands on the
        // origin and stays there through all three rotations.
        Vector3d eta=new Vector3d(-0.5, -0.5, -0.5);
        Transform3D t1=new Transform3D();
        t1.setTranslation(eta);
        transformation.mul(t1);

        u = new SimpleUniverse(canvas3D);
        scene=createSceneGraph(u, transformation);
        // The nominal viewing transform moves the eye back far enough that the region from -1 to 1
        // is in view. This matches the axis and grid extents.
        u.getViewingPlatform().setNominalViewingTransform();

        // Adding the branch makes it live. From then on only properties whose capabilities were
        // set can be read or changed.
        u.addBranchGraph( scene );
    }

    /**
     * Draws nothing through Graphics, because the Canvas3D added in neu renders the scene itself.
     */
    @Override
    public void paint(Graphics g) {

    }

    /**
     * Assembles a root holding the mouse behaviours, the background, and objTransform with both
     * content groups. It computes fresh axis limits on the way, and returns the compiled root for
     * the caller to attach.
     */
    public BranchGroup createSceneGraph(SimpleUniverse u, Transform3D transformation)
    {
        BranchGroup objRoot = new BranchGroup();
        // Without ALLOW_DETACH, the scene.detach() call in update would fail on the live graph.
        objRoot.setCapability(BranchGroup.ALLOW_DETACH);

        objTransform = new TransformGroup(transformation);
        // The behaviours need write access to move the view, and update needs read access to take
        // the current transform before rebuilding.
        objTransform.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
        objTransform.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);

        // All three behaviours drive the same group. The default BoundingSphere (radius 1 at the
        // origin) is their scheduling region, and they run only while the view's activation volume
        // meets it.
        MouseRotate myMouseRotate = new MouseRotate();
        myMouseRotate.setTransformGroup(objTransform);
        myMouseRotate.setSchedulingBounds( new BoundingSphere() );
        objRoot.addChild( myMouseRotate );

        MouseTranslate myMouseTranslate = new MouseTranslate();
        myMouseTranslate.setTransformGroup(objTransform);
        myMouseTranslate.setSchedulingBounds( new BoundingSphere() );
        objRoot.addChild( myMouseTranslate );

        MouseZoom myMouseZoom = new MouseZoom();
        myMouseZoom.setTransformGroup(objTransform);
        myMouseZoom.setSchedulingBounds( new BoundingSphere() );
        objRoot.addChild( myMouseZoom );

        // Near-white background, with the same default bounds as its application region.
        Background background = new Background(0.99f, 0.97f, 0.95f);
        background.setApplicationBounds( new BoundingSphere() );
        objRoot.addChild( background );


        // Limits first: dglvalues, function and values divide by XMax-XMin, YMax-YMin and
        // ZMax-ZMin.
        calcMinMaxValues();
        Koordinatensystem(ksystem);
        zText(ksystem);
        yText(ksystem);
        xText(ksystem);
        xyGitternetz(ksystem);
        xzGitternetz(ksystem);
        yzGitternetz(ksystem);
        // A Java3D node may have only one parent, so update() makes fresh ksystem and kurven
        // groups before it builds the scene again.
        objTransform.addChild(ksystem);

        dglvalues(kurven);
        function(kurven);
        values(kurven);
        objTransform.addChild(kurven);

        objRoot.addChild(objTransform);
        objRoot.compile();

        return objRoot;
    }

    public void update()
    {
        // Rebuilds the scene from the current table, axis expressions and extras, keeping the
        // rotation, shift and zoom that the mouse has given it.
        objTransform.getTransform(transformation);
        scene.detach();
        ksystem=new BranchGroup();
        kurven=new BranchGroup();
        generierePlotArray3D(Statics.anzeige.dgl);
        // The comparison function, sampled over the plotted X extent, and the comparison values
        // are made before the ranges take them in.
        Statics.anzeige.extras.createFunctionPlotArray(this);
        Statics.anzeige.extras.createWertePlotArray(this);
        scene=createSceneGraph(u, transformation);
        u.addBranchGraph(scene);
    }

    /**
     * Adds three thin cylinders and, at +x, +y and +z, a flat arrowhead made of two quads. The
     * arrowheads use the same four points in opposite order, so the head shows from both sides
     * under default back-face culling.
     */
    public void Koordinatensystem(BranchGroup bg)
    {
/**********************************Y-Achse****************************************/
        Appearance app = new Appearance();
        app.setColoringAttributes(new ColoringAttributes(new Color3f(Color.BLACK), ColoringAttributes.NICEST));
        Transform3D rot =new Transform3D();
        // The library cylinder lies along its own y axis, centred, reaching from -1.1 to 1.1.
        // Turning it by pi/2 about x lays this one along the scene's z axis.
        rot.rotX(Math.PI/2.0);

        TransformGroup objTran = new TransformGroup();

        bg.addChild(objTran);
        objTran.setTransform(rot);
        objTran.addChild(new Cylinder(0.005f,2.2f, Cylinder.GENERATE_NORMALS, 32, 32, app));

        // Arrowhead for +y: tip at 1.1, base at 1.075, half-width 0.02 in z. The first corner sits
        // on the base centre, so the quad looks like a triangle.
        QuadArray polygon1 = new QuadArray(4, QuadArray.COORDINATES);
        polygon1.setCoordinate(0, new Point3f(0.0f, 1.075f, 0.0f));
        polygon1.setCoordinate(1, new Point3f(0.0f, 1.075f, -0.02f));
        polygon1.setCoordinate(2, new Point3f(0.0f, 1.1f, 0.0f));
        polygon1.setCoordinate(3, new Point3f(0.0f, 1.075f, 0.02f));
        bg.addChild(new Shape3D(polygon1, app));

        // Same corners in reverse winding, so the opposite face is the front face.
        QuadArray polygon2 = new QuadArray(4, QuadArray.COORDINATES);
        polygon2.setCoordinate(3, new Point3f(0.0f, 1.075f, 0.0f));
        polygon2.setCoordinate(2, new Point3f(0.0f, 1.075f, -0.02f));
        polygon2.setCoordinate(1, new Point3f(0.0f, 1.1f, 0.0f));
        polygon2.setCoordinate(0, new Point3f(0.0f, 1.075f, 0.02f));
        bg.addChild(new Shape3D(polygon2, app));

/***************************X-Achse**************************************/
        Appearance app1 = new Appearance();
        app1.setColoringAttributes(new ColoringAttributes(new Color3f(Color.BLACK), ColoringAttributes.NICEST));
        Transform3D rot1 =new Transform3D();
        // A turn about y leaves the cylinder on the y axis.
        rot1.rotY(Math.PI/2.0);

        TransformGroup objTran1 = new TransformGroup();

        bg.addChild(objTran1);
        objTran1.setTransform(rot1);
        objTran1.addChild(new Cylinder(0.005f,2.2f, Cylinder.GENERATE_NORMALS, 32, 32, app1));

        // Arrowhead for +x, flat in the xy plane.
        QuadArray polygon11 = new QuadArray(4, QuadArray.COORDINATES);
        polygon11.setCoordinate(0, new Point3f(1.075f, 0.0f, 0.0f));
        polygon11.setCoordinate(1, new Point3f(1.075f, -0.02f, 0.0f));
        polygon11.setCoordinate(2, new Point3f(1.1f, 0.0f, 0.0f));
        polygon11.setCoordinate(3, new Point3f(1.075f, 0.02f, 0.0f));
        bg.addChild(new Shape3D(polygon11, app1));

        QuadArray polygon21 = new QuadArray(4, QuadArray.COORDINATES);
        polygon21.setCoordinate(3, new Point3f(1.075f, 0.0f, 0.0f));
        polygon21.setCoordinate(2, new Point3f(1.075f, -0.02f, 0.0f));
        polygon21.setCoordinate(1, new Point3f(1.1f, 0.0f, 0.0f));
        polygon21.setCoordinate(0, new Point3f(1.075f, 0.02f, 0.0f));
        bg.addChild(new Shape3D(polygon21, app1));

/*****************************Z-Achse*****************************************/
        Appearance app2 = new Appearance();
        app2.setColoringAttributes(new ColoringAttributes(new Color3f(Color.BLACK), ColoringAttributes.NICEST));
        Transform3D rot2 =new Transform3D();
        // A turn about z lays this cylinder along the x axis.
        rot2.rotZ(Math.PI/2.0);

        TransformGroup objTran2 = new TransformGroup();

        bg.addChild(objTran2);
        objTran2.setTransform(rot2);
        objTran2.addChild(new Cylinder(0.005f,2.2f, Cylinder.GENERATE_NORMALS, 32, 32, app2));

        // Arrowhead for +z, flat in the yz plane.
        QuadArray polygon12 = new QuadArray(4, QuadArray.COORDINATES);
        polygon12.setCoordinate(0, new Point3f(0.0f, 0.0f, 1.075f));
        polygon12.setCoordinate(1, new Point3f(0.0f, -0.02f, 1.075f));
        polygon12.setCoordinate(2, new Point3f(0.0f, 0.0f, 1.1f));
        polygon12.setCoordinate(3, new Point3f(0.0f, 0.02f, 1.075f));
        bg.addChild(new Shape3D(polygon12, app2));

        QuadArray polygon22 = new QuadArray(4, QuadArray.COORDINATES);
        polygon22.setCoordinate(3, new Point3f(0.0f, 0.0f, 1.075f));
        polygon22.setCoordinate(2, new Point3f(0.0f, -0.02f, 1.075f));
        polygon22.setCoordinate(1, new Point3f(0.0f, 0.0f, 1.1f));
        polygon22.setCoordinate(0, new Point3f(0.0f, 0.02f, 1.075f));
        bg.addChild(new Shape3D(polygon22, app2));

    }

    /**
     * Puts the Z expression text above the +y arrow. The text anchor is 11.5 font units at size 1,
     * scaled by 0.1, which gives scene y = 1.15, just past the tip at 1.1. dglvalues puts plot Z
     * on scene y.
     */
    public void zText(BranchGroup bg)
    {
//        Zeile Z:
        TransformGroup TGtext=new TransformGroup();
        // A default FontExtrusion gives solid letters with a little depth.
        Font3D f3d =new Font3D(new Font("Helvetica", Font.PLAIN, 1), new FontExtrusion());
        Text3D text=new Text3D(f3d, varZStr, new Point3f(0,11.5f,0));

        // These capabilities keep picking intersections and reading the string possible once the
        // text is live.
        text.setCapability(Text3D.ALLOW_INTERSECT);
        text.setCapability(Text3D.ALLOW_STRING_READ);

        Appearance app=new Appearance();
        app.setColoringAttributes(new ColoringAttributes(new Color3f(Color.BLUE), ColoringAttributes.NICEST));
        Transform3D skal = new Transform3D();
        skal.setScale(0.1);
        TransformGroup stext3d=new TransformGroup(skal);
        Shape3D textShape=new Shape3D(text, app);
        stext3d.addChild(textShape);
        TGtext.addChild(stext3d);
        bg.addChild(TGtext);
    }
    /**
     * Puts the Y expression text at scene x = 1.15, the axis that carries plot Y.
     */
    public void yText(BranchGroup bg)
    {
//        Zeile Y:
        TransformGroup TGtext=new TransformGroup();
        Font3D f3d =new Font3D(new Font("Helvetica", Font.PLAIN, 1), new FontExtrusion());
        Text3D text=new Text3D(f3d, varYStr, new Point3f(11.5f,0,0));
        
        text.setCapability(Text3D.ALLOW_INTERSECT);
        text.setCapability(Text3D.ALLOW_STRING_READ);

        Appearance app=new Appearance();
        app.setColoringAttributes(new ColoringAttributes(new Color3f(Color.BLUE), ColoringAttributes.NICEST));
        Transform3D skal = new Transform3D();
        skal.setScale(0.1);
        TransformGroup stext3d=new TransformGroup(skal);
        Shape3D textShape=new Shape3D(text, app);
        stext3d.addChild(textShape);
        TGtext.addChild(stext3d);
        bg.addChild(TGtext);
    }

    /**
     * Puts the X expression text at scene z = 1.15, the axis that carries plot X.
     */
    public void xText(BranchGroup bg)
    {
//        Zeile X:
        TransformGroup TGtext=new TransformGroup();
        Font3D f3d =new Font3D(new Font("Helvetica", Font.PLAIN, 1), new FontExtrusion());
        Text3D text=new Text3D(f3d, varXStr, new Point3f(0,0,11.5f));
        
        text.setCapability(Text3D.ALLOW_INTERSECT);
        text.setCapability(Text3D.ALLOW_STRING_READ);

        Appearance app=new Appearance();
        app.setColoringAttributes(new ColoringAttributes(new Color3f(Color.BLUE), ColoringAttributes.NICEST));
        Transform3D skal = new Transform3D();
        skal.setScale(0.1);
        TransformGroup stext3d=new TransformGroup(skal);
        Shape3D textShape=new Shape3D(text, app);
        stext3d.addChild(textShape);
        TGtext.addChild(stext3d);
        bg.addChild(TGtext);
    }

    /**
     * Draws 21 lines each way at spacing 0.1 from -1 to 1 in the plane z = 0, which is 42 lines in
     * total. i = -10 gives -1.0 and i = 10 gives 1.0. All lines share one grey, half-transparent
     * appearance.
     */
    public void xyGitternetz(BranchGroup bg)
    {
//---------------------Xy Gitter----------------------------
        Appearance Gitter1Appearance=new Appearance();
        ColoringAttributes color1ca = new ColoringAttributes(new Color3f(Color.GRAY), ColoringAttributes.NICEST);
        Gitter1Appearance.setColoringAttributes(color1ca);

        // Blended transparency of 0.5 keeps the curve visible through the grids.
        TransparencyAttributes ta=new TransparencyAttributes();
        ta.setTransparency(0.5f);
        ta.setTransparencyMode(TransparencyAttributes.BLENDED);
        Gitter1Appearance.setTransparencyAttributes(ta);

        // Lines parallel to y, one per x step.
        for(int i=-10; i<11; i++)
        {
            TransformGroup TGxy = new TransformGroup();
            LineArray la=new LineArray(2, LineArray.COORDINATES);
            la.setCoordinate(0, new Point3f(i*0.1f,-1f,0f));
            la.setCoordinate(1, new Point3f(i*0.1f,1f,0f));
            TGxy.addChild(new Shape3D(la, Gitter1Appearance));
            bg.addChild(TGxy);
        }
        // Lines parallel to x, one per y step.
        for(int i=-10; i<11; i++)
        {
            TransformGroup TGxy=new TransformGroup();
            LineArray la=new LineArray(2, LineArray.COORDINATES);
            la.setCoordinate(0, new Point3f(-1f,i*0.1f,0f));
            la.setCoordinate(1, new Point3f(1f,i*0.1f,0f));
            TGxy.addChild(new Shape3D(la, Gitter1Appearance));
            bg.addChild(TGxy);
        }
    }

    /**
     * Same 21-by-21 pattern in the plane y = 0.
     */
    public void xzGitternetz(BranchGroup bg)
    {
//---------------------Xz Gitter----------------------------
        Appearance Gitter1Appearance=new Appearance();
        ColoringAttributes color1ca = new ColoringAttributes(new Color3f(Color.GRAY), ColoringAttributes.NICEST);
        Gitter1Appearance.setColoringAttributes(color1ca);

        TransparencyAttributes ta=new TransparencyAttributes();
        ta.setTransparency(0.5f);
        ta.setTransparencyMode(TransparencyAttributes.BLENDED);
        Gitter1Appearance.setTransparencyAttributes(ta);

        for(int i=-10; i<11; i++)
        {
            TransformGroup TGxy = new TransformGroup();
            LineArray la=new LineArray(2, LineArray.COORDINATES);
            la.setCoordinate(0, new Point3f(i*0.1f,0f,-1f));
            la.setCoordinate(1, new Point3f(i*0.1f,0f,1f));
            TGxy.addChild(new Shape3D(la, Gitter1Appearance));
            bg.addChild(TGxy);
        }
        for(int i=-10; i<11; i++)
        {
            TransformGroup TGxy=new TransformGroup();
            LineArray la=new LineArray(2, LineArray.COORDINATES);
            la.setCoordinate(0, new Point3f(-1f,0f,i*0.1f));
            la.setCoordinate(1, new Point3f(1f,0f,i*0.1f));
            TGxy.addChild(new Shape3D(la, Gitter1Appearance));
            bg.addChild(TGxy);
        }
    }

    /**
     * Same 21-by-21 pattern in the plane x = 0.
     */
    public void yzGitternetz(BranchGroup bg)
    {
//---------------------Yz Gitter----------------------------
        Appearance Gitter1Appearance=new Appearance();
        ColoringAttributes color1ca = new ColoringAttributes(new Color3f(Color.GRAY), ColoringAttributes.NICEST);
        Gitter1Appearance.setColoringAttributes(color1ca);

        TransparencyAttributes ta=new TransparencyAttributes();
        ta.setTransparency(0.5f);
        ta.setTransparencyMode(TransparencyAttributes.BLENDED);
        Gitter1Appearance.setTransparencyAttributes(ta);

        for(int i=-10; i<11; i++)
        {
            TransformGroup TGxy = new TransformGroup();
            LineArray la=new LineArray(2, LineArray.COORDINATES);
            la.setCoordinate(0, new Point3f(0f,i*0.1f,-1f));
            la.setCoordinate(1, new Point3f(0f,i*0.1f,1f));
            TGxy.addChild(new Shape3D(la, Gitter1Appearance));
            bg.addChild(TGxy);
        }
        for(int i=-10; i<11; i++)
        {
            TransformGroup TGxy=new TransformGroup();
            LineArray la=new LineArray(2, LineArray.COORDINATES);
            la.setCoordinate(0, new Point3f(0f,-1f,i*0.1f));
            la.setCoordinate(1, new Point3f(0f,1f,i*0.1f));
            TGxy.addChild(new Shape3D(la, Gitter1Appearance));
            bg.addChild(TGxy);
        }
    }

    /**
     * Computes XMin/XMax, YMin/YMax and ZMin/ZMax in that order, each from a find pair, then
     * widens each range by 5% per side. Because of the nesting, X must be finite before Y is
     * computed, and Y finite before Z.
     */
    public void calcMinMaxValues()
    {
//        min, max-Werte bestimmen
        double min, max;

        // findeXMin and findeXMax filter points by the Y and Z limits of the previous calculation,
        // since those fields are still unchanged here.
        min=findeXMin();
        max=findeXMax();

        // A value of plus or minus infinity skips the rest. XMin and XMax keep their old values,
        // and Y and Z are not recalculated at all.
        if(!Double.isInfinite(min) && !Double.isInfinite(max))
        {
            // Double.MIN_VALUE is the smallest positive double, so this only catches both ends
            // being zero. The range is then set to -1..1.
            if(Math.abs(min) <=Double.MIN_VALUE && Math.abs(max)<=Double.MIN_VALUE)
            {
                min=-1;
                max=1;
            }
            // Equal ends grow into a range that reaches zero. For example, min=max=-4 gives -8..0,
            // and min=max=3 gives 0..6.
            if(Math.abs(max-min) < Double.MIN_VALUE)
            {
               if(min < 0.0)
               {
                  min*=2.0;
                  max=0.0;
               }
               else if(min > 0.0)
               {
                  min=0.0;
                  max*=2.0;
               }
            }
            // Pads 5% per side: 0..6 becomes -0.3..6.3.
            XMin=min-0.05*(max-min);
            XMax=max+0.05*(max-min);

            // The Y find methods already see the new X limits but still the old Z limits.
            min=findeYMin();
            max=findeYMax();

            if(!Double.isInfinite(min) && !Double.isInfinite(max))
            {
                if(Math.abs(min) <=Double.MIN_VALUE && Math.abs(max)<=Double.MIN_VALUE)
                {
                   min=-1;
                   max=1;
                }
                if(Math.abs(max-min) < Double.MIN_VALUE)
                {
                    if(min < 0.0)
                    {
                        min*=2.0;
                        max=0.0;
                    }
                    else if(min > 0.0)
                    {
                        min=0.0;
                        max*=2.0;
                    }
                }
                YMin=min-0.05*(max-min);
                YMax=max+0.05*(max-min);

                    // The Z find methods see the new X and Y limits.
                    min=findeZMin();
                    max=findeZMax();

                if(!Double.isInfinite(min) && !Double.isInfinite(max))
                {
                if(Math.abs(min) <=Double.MIN_VALUE && Math.abs(max)<=Double.MIN_VALUE)
                {
                   min=-1;
                   max=1;
                }
                if(Math.abs(max-min) < Double.MIN_VALUE)
                {
                    if(min < 0.0)
                    {
                        min*=2.0;
                        max=0.0;
                    }
                    else if(min > 0.0)
                    {
                        min=0.0;
                        max*=2.0;
                    }
                }
                ZMin=min-0.05*(max-min);
                ZMax=max+0.05*(max-min);

    //----------Extremwerte schließen----------------
            if(XMin>=XMax) XMax=XMin+Math.abs(XMin);
            // Last guard against an empty or reversed range before it is used as a divisor. For
            // example, YMin=YMax=5 gives YMax=10. Like the X guard, it runs only when all three
            // axes got finite limits.
            if(YMin>=YMax) YMax=YMin+Math.abs(YMin);
            if(ZMin>=ZMax) ZMax=ZMin+Math.abs(ZMin);
                }
            }
        }
    }

    /**
     * Draws plotArray as a polyline plus one marker per point, with both shapes sharing one
     * appearance.
     */
    public void dglvalues(BranchGroup bg)
    {
        TransformGroup TGkurve=new TransformGroup();
        
        // With fewer than two points there is no segment, so neither lines nor markers are added.
        if(plotArray.length<2) return;
        // One two-vertex segment per neighbouring pair, so inner points appear twice. Four points
        // give three segments and six vertices.
        LineArray la=new LineArray(2*(plotArray.length-1), LineArray.COORDINATES);
        for(int i=0; i<plotArray.length-1; i++)
        {

            // Each value is divided by its axis range but not shifted, so a plot value of 0 stays
            // where the axes cross. With XMin=-0.5 and XMax=10.5, x=10 maps to scene z of about
            // 0.909.
            la.setCoordinate(2*i, new Point3f((float)(getPlotValueY(i)/(YMax-YMin)), (float)(getPlotValueZ(i)/(ZMax-ZMin)), (float)(getPlotValueX(i)/(XMax-XMin))));
            la.setCoordinate(2*i+1, new Point3f((float)(getPlotValueY(i+1)/(YMax-YMin)), (float)(getPlotValueZ(i+1)/(ZMax-ZMin)), (float)(getPlotValueX(i+1)/(XMax-XMin))));
        }

        Appearance app=new Appearance();
        app.setColoringAttributes(new ColoringAttributes(new Color3f(Diagramm.zeichenFarbe), ColoringAttributes.NICEST));
        // Line width is 1.2 times the equation's line strength, without antialiasing. The point
        // attributes act only on the marker shape.
        app.setLineAttributes(new LineAttributes(1.2f*Statics.anzeige.dgl.linienStaerke, LineAttributes.PATTERN_SOLID, false));
        app.setPointAttributes(new PointAttributes(Statics.anzeige.dgl.punktGroesse, true));
        TGkurve.addChild(new Shape3D(la, app));

        Point3f p3f=new Point3f();
        PointArray pa=new PointArray(plotArray.length, PointArray.COORDINATES);
        // Marker i takes the end vertex of segment i-1, which is plot point i after scaling;
        // marker 0 takes the start vertex of segment 0.
        for(int i=0; i<plotArray.length; i++)
            {
                la.getCoordinate(Math.max(2*i-1, 0), p3f);
                pa.setCoordinate(i, p3f);
            }
        TGkurve.addChild(new Shape3D(pa, app));

        bg.addChild(TGkurve);
    }

    /**
     * Draws the comparison function as line segments between neighbouring rows of the extras'
     * function array.
     */
    public void function(BranchGroup bg)
    {
        TransformGroup TGkurve=new TransformGroup();

        // update() has made the function array before the ranges. Columns 0, 1 and 2 are x, y and
        // z and are mapped like the main curve.
        double [][] fktPlotArray=Statics.anzeige.extras.fktPlotArray;
        // Fewer than two rows give no segment, so nothing is added.
        if(fktPlotArray.length<2) return;
        LineArray la=new LineArray(2*fktPlotArray.length, LineArray.COORDINATES);
        for(int i=0; i<fktPlotArray.length-1; i++)
        {
            // Same division-only mapping as the main curve: column 1 goes to scene x, column 2 to
            // y and column 0 to z.
            la.setCoordinate(2*i, new Point3f((float)(fktPlotArray[i][1]/(YMax-YMin)), (float)(fktPlotArray[i][2]/(ZMax-ZMin)), (float)(fktPlotArray[i][0]/(XMax-XMin))));
            la.setCoordinate(2*i+1, new Point3f((float)(fktPlotArray[i+1][1]/(YMax-YMin)), (float)(fktPlotArray[i+1][2]/(ZMax-ZMin)), (float)(fktPlotArray[i+1][0]/(XMax-XMin))));
        }
        Appearance app=new Appearance();
        // Colour comes from the diagram palette at the extras' function colour index. Width is 1.2
        // times the function width.
        app.setColoringAttributes(new ColoringAttributes(new Color3f(diag.colorArray[Statics.anzeige.extras.fktFarbIndex]), ColoringAttributes.NICEST));
        app.setLineAttributes(new LineAttributes(1.2f*Statics.anzeige.extras.fktBreite, LineAttributes.PATTERN_SOLID, false));
        TGkurve.addChild(new Shape3D(la, app));

        bg.addChild(TGkurve);
    }

    /**
     * Draws the comparison values as single points.
     */
    public void values(BranchGroup bg)
    {
        TransformGroup TGkurve=new TransformGroup();

        // update() has made the values array before the ranges.
        double [][] wertePlotArray=Statics.anzeige.extras.wertePlotArray;
        // The count comes from wertePlotAnzahl, not from the array length. Zero or less adds
        // nothing.
        if(Statics.anzeige.extras.wertePlotAnzahl<1) return;
        Appearance app=new Appearance();
        app.setColoringAttributes(new ColoringAttributes(new Color3f(diag.colorArray[Statics.anzeige.extras.werteFarbIndex]), ColoringAttributes.NICEST));
        // Point size comes from the extras, with antialiased points.
        app.setPointAttributes(new PointAttributes(Statics.anzeige.extras.wertePktGr, true));
        PointArray pa=new PointArray(Statics.anzeige.extras.wertePlotAnzahl, PointArray.COORDINATES);
        for(int i=0; i<Statics.anzeige.extras.wertePlotAnzahl; i++)
        {
            // Same mapping as the curves: column 1 goes to scene x, column 2 to y and column 0 to
            // z.
            pa.setCoordinate(i, new Point3f((float)(wertePlotArray[i][1]/(YMax-YMin)), (float)(wertePlotArray[i][2]/(ZMax-ZMin)), (float)(wertePlotArray[i][0]/(XMax-XMin))));
        }
        TGkurve.addChild(new Shape3D(pa, app));

        bg.addChild(TGkurve);
    }


    /**
     * Fills plotArray with one row of three floats per table row: first all old rows, then the
     * current rows.
     */
    public void generierePlotArray3D(DGL dgl)
    {
        int wanz=dgl.werteAnzahl;
        // After an error with more than one value, the last row of the current table is left out.
        if(dgl.errorOccured==true && dgl.werteAnzahl>1) wanz--;

        // The array is only reallocated when the total row count changes. Otherwise its rows are
        // overwritten in place.
        if(dgl.werteAltAnzahl + wanz != plotArray.length)
        {
            try{
                plotArray=new float[dgl.werteAltAnzahl + wanz][3];
            }
            catch(OutOfMemoryError ex) {
                // If memory runs out, the error is reported and a single zero row is left. That
                // gives no curve, since dglvalues needs two points.
                dgl.error(Statics.anzeigeDGL_Strings.getString("Java_Speicherfehler!"),
                        Statics.anzeigeDGL_Strings.getString("Anzahl_verringern"), null, true);
                plotArray=new float[1][3];
                return;
            }

        }
        try{
            // Each expression is parsed once and then evaluated for every row.
            xnode=dgl.parser.parse(varXStr);
            ynode=dgl.parser.parse(varYStr);
            znode=dgl.parser.parse(varZStr);
            for(int i=0; i<dgl.werteAltAnzahl; i++)
            {
                // All ten columns of a row are bound as variables, so an expression may use any of
                // them, not only the positions.
                dgl.parser.addVariable("t", dgl.wertetabelleAlt[i][0]);
                dgl.parser.addVariable("x", dgl.wertetabelleAlt[i][1]);
                dgl.parser.addVariable("y", dgl.wertetabelleAlt[i][2]);
                dgl.parser.addVariable("z", dgl.wertetabelleAlt[i][3]);
                dgl.parser.addVariable("vx", dgl.wertetabelleAlt[i][4]);
                dgl.parser.addVariable("vy", dgl.wertetabelleAlt[i][5]);
                dgl.parser.addVariable("vz", dgl.wertetabelleAlt[i][6]);
                dgl.parser.addVariable("ax", dgl.wertetabelleAlt[i][7]);
                dgl.parser.addVariable("ay", dgl.wertetabelleAlt[i][8]);
                dgl.parser.addVariable("az", dgl.wertetabelleAlt[i][9]);

                // evaluate's result is cast to Double and narrowed to float. Any other result type
                // throws and ends up in the catch below.
                plotArray[i][0]=((Double)dgl.parser.evaluate(xnode)).floatValue();
                plotArray[i][1]=((Double)dgl.parser.evaluate(ynode)).floatValue();
                plotArray[i][2]=((Double)dgl.parser.evaluate(znode)).floatValue();
            }
            for(int i=0; i<wanz; i++)
            {
                dgl.parser.addVariable("t", dgl.wertetabelle[i][0]);
                dgl.parser.addVariable("x", dgl.wertetabelle[i][1]);
                dgl.parser.addVariable("y", dgl.wertetabelle[i][2]);
                dgl.parser.addVariable("z", dgl.wertetabelle[i][3]);
                dgl.parser.addVariable("vx", dgl.wertetabelle[i][4]);
                dgl.parser.addVariable("vy", dgl.wertetabelle[i][5]);
                dgl.parser.addVariable("vz", dgl.wertetabelle[i][6]);
                dgl.parser.addVariable("ax", dgl.wertetabelle[i][7]);
                dgl.parser.addVariable("ay", dgl.wertetabelle[i][8]);
                dgl.parser.addVariable("az", dgl.wertetabelle[i][9]);

                // Current rows follow the old ones. With werteAltAnzahl=3 and wanz=5, the current
                // rows fill indices 3 to 7 of 8.
                plotArray[i+dgl.werteAltAnzahl][0]=((Double)dgl.parser.evaluate(xnode)).floatValue();
                plotArray[i+dgl.werteAltAnzahl][1]=((Double)dgl.parser.evaluate(ynode)).floatValue();
                plotArray[i+dgl.werteAltAnzahl][2]=((Double)dgl.parser.evaluate(znode)).floatValue();
            }
        }
        catch (Exception e)
        {
            // Any parse or evaluation failure reports an error and leaves plotArray with length 0.
            // The curve is then skipped, and the find methods return their defaults.
            dgl.error(Statics.anzeigeDGL_Strings.getString("Fehler_bei_der_Berechnung_der_Werte_f\u00fcr_das_Diagramm!"),
                    e.getMessage(), null, false);
            plotArray=new float[0][2];
        }

    }

    /**
     * Returns 0 for an empty array. Otherwise i must be below plotArray.length, because there is
     * no further bounds check.
     */
    public double getPlotValueX(int i)
    {
        if(plotArray.length>0)
            return plotArray[i][0];
        else
            return 0.0;
    }

    public double getPlotValueY(int i)
    {
        if(plotArray.length>0)
            return plotArray[i][1];
        else
            return 0;
    }

    public double getPlotValueZ(int i)
    {
        if(plotArray.length>0)
            return plotArray[i][2];
        else
            return 0;
    }


    /**
     * Smallest X among the points that count: selected rows (or all rows) that pass the
     * out-of-bounds filter, together with the shown function and value extras.
     */
    private double findeXMin()
    {
        boolean isok=false;
        // When no table rows are selected, or plotAll is set, every row counts.
        int [] rows=Statics.anzeige.tabelle.tab.getSelectedRows();
        int anz=plotArray.length;
        // No points returns 1. Paired with findeXMax's 1, calcMinMaxValues turns this into 0..2
        // and then -0.1..2.1.
        if(anz==0) return 1;
        double min=Double.MAX_VALUE;
        for(int i=0; i<anz; i++)
        {
            if(diag.plotAll==true || rows.length==0 || isInArray(i, rows)==true) //Ist die Zeile "i" markiert?
                isok=true;
            else
                isok=false;

            double x=getPlotValueX(i);
            double y=getPlotValueY(i);
            double z=getPlotValueZ(i);
            // Unless hochAnp is set, a point counts only if y and z lie strictly inside the
            // previous limits. A NaN value never becomes the minimum, because every comparison
            // with NaN is false.
            if((hochAnp==true || (y>YMin && y<YMax && z>ZMin && z<ZMax))) // wird "out-of-bounds" Darstellung verwendet?
                if(x<min && isok==true)
                {
                    min=x;
                }
        }

        double xvalue=0.0, yvalue=0.0;
        // Function x values count without any filter. Errors from short or missing rows are
        // ignored.
        if(Statics.anzeige.extras.showFunction()) {
            for(int i=0; i<Statics.anzeige.extras.fktPlotArray.length; i++)
            {
                try{
                xvalue=Statics.anzeige.extras.fktPlotArray[i][0];
                if(xvalue < min) min=xvalue;
                } catch(Exception e) {}
            }
        }
        // Comparison values count if hochAnp is set or their y lies strictly inside the current Y
        // limits.
        if(Statics.anzeige.extras.showVWerte()) {
            for(int i=0; i<Statics.anzeige.extras.wertePlotArray.length; i++)
            {
                try{
                xvalue=Statics.anzeige.extras.wertePlotArray[i][0];
                yvalue=Statics.anzeige.extras.wertePlotArray[i][1];
                if((hochAnp==true || (yvalue>YMin && yvalue<YMax)) && xvalue < min) min=xvalue;
                } catch(Exception e) {}
            }
        }

        // If nothing qualified, the minimum is taken over all points, ignoring selection and
        // filter.
        if(min==Double.MAX_VALUE)
        {
            for(int i=0; i<anz; i++)
            {
                double x = getPlotValueX(i);
                if(x<min) min=x;
            }
        }

        // With the axis visible, a positive range is pulled down to include zero. For example, min
        // 2 with an earlier XMax of 5 becomes 0. XMax here is still the earlier value.
        if(min>0 && XMax>0 && achseSichtbar==true) min=0;

        return min;
    }

    /**
     * Largest X under the same rules as findeXMin.
     */
    private double findeXMax()
    {
        boolean isok=false;
        int [] rows=Statics.anzeige.tabelle.tab.getSelectedRows();
        int anz=plotArray.length;
        // No points returns 1, matching findeXMin.
        if(anz==0) return 1;
        double max=-Double.MAX_VALUE;
        for(int i=0; i<anz; i++)
        {
            if(diag.plotAll==true || rows.length==0 || isInArray(i, rows)==true) //Ist die Zeile "i" markiert?
                isok=true;
            else
                isok=false;

            double x=getPlotValueX(i);
            double y=getPlotValueY(i);
            double z=getPlotValueZ(i);
            
            if((hochAnp==true || (y>YMin && y<YMax && z>ZMin && z<ZMax))) // wird "out-of-bounds" Darstellung verwendet?
                if(x>max && isok==true) max=x;
        }

        double xvalue=0.0, yvalue=0.0;
        if(Statics.anzeige.extras.showFunction()) {
            for(int i=0; i<Statics.anzeige.extras.fktPlotArray.length; i++)
            {
                try{
                xvalue=Statics.anzeige.extras.fktPlotArray[i][0];
                if(xvalue > max) max=xvalue;
                } catch(Exception e) {}
            }
        }
        if(Statics.anzeige.extras.showVWerte()) {
            for(int i=0; i<Statics.anzeige.extras.wertePlotArray.length; i++)
            {
                try{
                xvalue=Statics.anzeige.extras.wertePlotArray[i][0];
                yvalue=Statics.anzeige.extras.wertePlotArray[i][1];
                if((hochAnp==true || (yvalue>YMin && yvalue<YMax)) && xvalue > max) max=xvalue;
                } catch(Exception e) {}
            }
        }

        if(max==-Double.MAX_VALUE)
        {
            for(int i=0; i<anz; i++)
            {
                double x = getPlotValueX(i);
                if(x>max) max=x;
            }
        }
        // With the axis visible, a negative range is pulled up to include zero, tested against the
        // earlier XMin.
        if(max<0 && XMin<0 && achseSichtbar==true) max=0;

        return max;
    }

    /**
     * Smallest Y. The filter here uses rechtsAnp together with the X and Z limits, and comparison
     * values are tested on x only.
     */
    private double findeYMin()
    {
        boolean isok=false;
        int [] rows=Statics.anzeige.tabelle.tab.getSelectedRows();
        int anz=plotArray.length;
        // No points returns -1. With findeYMax's 1 this gives -1..1 and, after padding, -1.1..1.1.
        if(anz==0) return -1;
        double min=Double.MAX_VALUE;
        for(int i=0; i<anz; i++)
        {
            if(diag.plotAll==true || rows.length==0 || isInArray(i, rows)==true) //Ist die Zeile "i" markiert?
                isok=true;
            else
                isok=false;

            double x=getPlotValueX(i);
            double y=getPlotValueY(i);
            double z=getPlotValueZ(i);

            if((rechtsAnp==true || (x>XMin && x<XMax && z>ZMin && z<ZMax))) // wird "out-of-bounds" Darstellung verwendet?
                if(y<min && isok==true)
                {
                    min=y;
                }
        }

        double xvalue=0.0, yvalue=0.0;
        if(Statics.anzeige.extras.showFunction()) {
            for(int i=0; i<Statics.anzeige.extras.fktPlotArray.length; i++)
            {
                try{
                yvalue=Statics.anzeige.extras.fktPlotArray[i][1];
                if(yvalue < min) min=yvalue;
                } catch(Exception e) {}
            }
        }
        if(Statics.anzeige.extras.showVWerte()) {
            for(int i=0; i<Statics.anzeige.extras.wertePlotArray.length; i++)
            {
                try{
                xvalue=Statics.anzeige.extras.wertePlotArray[i][0];
                yvalue=Statics.anzeige.extras.wertePlotArray[i][1];
                if((rechtsAnp==true || (xvalue>XMin && xvalue<XMax)) && yvalue < min) min=yvalue;
                } catch(Exception e) {}
            }
        }

        if(min==Double.MAX_VALUE)
        {
            for(int i=0; i<anz; i++)
            {
                double y = getPlotValueY(i);
                if(y<min) min=y;
            }
        }

        if(min>0 && YMax>0 && achseSichtbar==true) min=0;

        return min;
    }

    /**
     * Largest Y, under the same filter as findeYMin.
     */
    private double findeYMax()
    {
        boolean isok=false;
        int [] rows=Statics.anzeige.tabelle.tab.getSelectedRows();
        int anz=plotArray.length;
        if(anz==0) return 1;
        double max=-Double.MAX_VALUE;
        for(int i=0; i<anz; i++)
        {
            if(diag.plotAll==true || rows.length==0 || isInArray(i, rows)==true) //Ist die Zeile "i" markiert?
                isok=true;
            else
                isok=false;

            double x=getPlotValueX(i);
            double y=getPlotValueY(i);
            double z=getPlotValueZ(i);
            
            if((rechtsAnp==true || (x>XMin && x<XMax && z>ZMin && z<ZMax))) // wird "out-of-bounds" Darstellung verwendet?
                if(y>max && isok==true) max=y;
        }

        double xvalue=0.0, yvalue=0.0;
        if(Statics.anzeige.extras.showFunction()) {
            for(int i=0; i<Statics.anzeige.extras.fktPlotArray.length; i++)
            {
                try{
                yvalue=Statics.anzeige.extras.fktPlotArray[i][1];
                if(yvalue > max) max=yvalue;
                } catch(Exception e) {}
            }
        }
        if(Statics.anzeige.extras.showVWerte()) {
            for(int i=0; i<Statics.anzeige.extras.wertePlotArray.length; i++)
            {
                try{
                xvalue=Statics.anzeige.extras.wertePlotArray[i][0];
                yvalue=Statics.anzeige.extras.wertePlotArray[i][1];
                if((rechtsAnp==true || (xvalue>XMin && xvalue<XMax)) && yvalue > max) max=yvalue;
                } catch(Exception e) {}
            }
        }

        if(max==-Double.MAX_VALUE)
        {
            for(int i=0; i<anz; i++)
            {
                double y = getPlotValueY(i);
                if(y>max) max=y;
            }
        }
        // A negative Y range is pulled up to zero when the axis is visible, tested against the
        // earlier YMin.
        if(max<0 && YMin<0 && achseSichtbar==true) max=0;

        return max;
    }

    /**
     * Smallest Z. The filter uses rechtsAnp together with the X and Y limits, which
     * calcMinMaxValues has already renewed.
     */
    private double findeZMin()
    {
        boolean isok=false;
        int [] rows=Statics.anzeige.tabelle.tab.getSelectedRows();
        int anz=plotArray.length;
        // No points returns -1, which gives -1.1..1.1 after padding.
        if(anz==0) return -1;
        double min=Double.MAX_VALUE;
        for(int i=0; i<anz; i++)
        {
            if(diag.plotAll==true || rows.length==0 || isInArray(i, rows)==true) //Ist die Zeile "i" markiert?
                isok=true;
            else
                isok=false;

            double x=getPlotValueX(i);
            double y=getPlotValueY(i);
            double z=getPlotValueZ(i);

            if((rechtsAnp==true || (x>XMin && x<XMax && y>YMin && y<YMax))) // wird "out-of-bounds" Darstellung verwendet?
                if(z<min && isok==true)
                {
                    min=z;
                }
        }

        double xvalue=0.0, zvalue=0.0;
        if(Statics.anzeige.extras.showFunction()) {
            for(int i=0; i<Statics.anzeige.extras.fktPlotArray.length; i++)
            {
                try{
                zvalue=Statics.anzeige.extras.fktPlotArray[i][2];
                if(zvalue < min) min=zvalue;
                } catch(Exception e) {}
            }
        }
        if(Statics.anzeige.extras.showVWerte()) {
            for(int i=0; i<Statics.anzeige.extras.wertePlotArray.length; i++)
            {
                try{
                xvalue=Statics.anzeige.extras.wertePlotArray[i][0];
                zvalue=Statics.anzeige.extras.wertePlotArray[i][2];
                if((rechtsAnp==true || (xvalue>XMin && xvalue<XMax)) && zvalue < min) min=zvalue;
                } catch(Exception e) {}
            }
        }

        if(min==Double.MAX_VALUE)
        {
            for(int i=0; i<anz; i++)
            {
                double z = getPlotValueZ(i);
                if(z<min) min=z;
            }
        }

        if(min>0 && ZMax>0 && achseSichtbar==true) min=0;

        return min;
    }

    /**
     * Largest Z, under the same filter as findeZMin.
     */
    private double findeZMax()
    {
        boolean isok=false;
        int [] rows=Statics.anzeige.tabelle.tab.getSelectedRows();
        int anz=plotArray.length;
        if(anz==0) return 1;
        double max=-Double.MAX_VALUE;
        for(int i=0; i<anz; i++)
        {
            if(diag.plotAll==true || rows.length==0 || isInArray(i, rows)==true) //Ist die Zeile "i" markiert?
                isok=true;
            else
                isok=false;

            double x=getPlotValueX(i);
            double y=getPlotValueY(i);
            double z=getPlotValueZ(i);
            
            if((rechtsAnp==true || (x>XMin && x<XMax && y>YMin && y<YMax))) // wird "out-of-bounds" Darstellung verwendet?
                if(z>max && isok==true) max=z;
        }

        double xvalue=0.0, zvalue=0.0;
        if(Statics.anzeige.extras.showFunction()) {
            for(int i=0; i<Statics.anzeige.extras.fktPlotArray.length; i++)
            {
                try{
                zvalue=Statics.anzeige.extras.fktPlotArray[i][2];
                if(zvalue > max) max=zvalue;
                } catch(Exception e) {}
            }
        }
        if(Statics.anzeige.extras.showVWerte()) {
            for(int i=0; i<Statics.anzeige.extras.wertePlotArray.length; i++)
            {
                try{
                xvalue=Statics.anzeige.extras.wertePlotArray[i][0];
                zvalue=Statics.anzeige.extras.wertePlotArray[i][2];
                if((rechtsAnp==true || (xvalue>XMin && xvalue<XMax)) && zvalue > max) max=zvalue;
                } catch(Exception e) {}
            }
        }

        if(max==-Double.MAX_VALUE)
        {
            for(int i=0; i<anz; i++)
            {
                double z = getPlotValueZ(i);
                if(z>max) max=z;
            }
        }
        // A negative Z range is pulled up to zero when the axis is visible, tested against the
        // earlier ZMin.
        if(max<0 && ZMin<0 && achseSichtbar==true) max=0;

        return max;
    }

    /**
     * New expressions take effect at the next generierePlotArray3D call, and new labels at the
     * next scene build. update does both.
     */
    public void setAuftragungsStrings(String xstr, String ystr, String zstr)
    {
        varXStr=xstr;
        varYStr=ystr;
        varZStr=zstr;
    }
}
