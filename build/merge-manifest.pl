#!/usr/bin/perl
# Merges the libraries' manifests into the app's, as Android's manifest merger would for what Robolectric
# reads: their <uses-permission>/<permission> and the <application> components (provider, activity, service,
# receiver) the app lacks; same-name components get the union of their <meta-data>. ${applicationId}
# becomes the app's package; tools:* attributes, the tools namespace and android: attributes unknown to
# API 29 are dropped.
# Args: <known framework attrs file> <app manifest> <out> <library manifest>...
use strict; use warnings;
my ($attrsfile, $app, $out, @libs) = @ARGV;
open my $af, '<', $attrsfile or die "$attrsfile: $!";
my %known = map { chomp; ($_ => 1) } <$af>;
close $af;
sub slurp { open my $f, '<', $_[0] or die "$_[0]: $!"; local $/; my $s = <$f>; close $f; $s }
my $m = slurp($app);
my ($pkg) = $m =~ /package="([^"]+)"/;
my (%have, @perms, @comps, %extra_meta);
$have{"perm:$1"} = 1 while $m =~ /<uses-permission[^>]*android:name="([^"]+)"/g;
$have{"comp:$2"} = 1 while $m =~ /<(provider|activity|activity-alias|service|receiver)\b[^>]*?android:name="([^"]+)"/g;
for my $l (@libs) {
  my $s = slurp($l);
  my ($lpkg) = $s =~ /package="([^"]+)"/;
  $s =~ s/\$\{applicationId\}/$pkg/g;
  $s =~ s/<!--.*?-->//gs;
  while ($s =~ m{(<(uses-permission|permission)\b[^>]*?/>)}g) {
    my $t = $1; my ($n) = $t =~ /android:name="([^"]+)"/; next unless $n;
    next if $have{"perm:$n"}++;
    push @perms, $t;
  }
  while ($s =~ m{(<(provider|activity|activity-alias|service|receiver)\b[^>]*?(?:/>|>.*?</\2>))}gs) {
    my ($t, $kind) = ($1, $2);
    my ($n) = $t =~ /android:name="([^"]+)"/; next unless $n;
    $n = "$lpkg$n" if $n =~ /^\./;
    $t =~ s/android:name="\.[^"]*"/android:name="$n"/;
    if ($have{"comp:$n"}++) {
      push @{$extra_meta{$n}}, $1 while $t =~ m{(<meta-data\b[^>]*?/>)}g;
      next;
    }
    push @comps, [$n, $t];
  }
}
my %seen;
for my $c (@comps) {
  my ($n, $t) = @$c;
  if ($extra_meta{$n}) {
    my $add = join "\n", grep { !$seen{$_}++ && index($t, $_) < 0 } @{$extra_meta{$n}};
    $t =~ s{(</\w[\w-]*>)$}{$add\n$1} if $add;
  }
  $c->[1] = $t;
}
$m =~ s{(<application\b[^>]*>)}{"$1\n" . join("\n", map { $_->[1] } @comps) . "\n"}se if @comps;
$m =~ s{(<application\b)}{join("\n", @perms) . "\n$1"}se if @perms;
$m =~ s/\s+tools:[\w-]+="[^"]*"//g;
$m =~ s/\s+xmlns:tools="[^"]*"//g;
$m =~ s{\s+android:(\w+)="[^"]*"}{$known{$1} ? $& : ''}ge;
open my $w, '>', $out or die "$out: $!"; print $w $m; close $w;
printf "merge-manifest: %d components, %d permissions from %d library manifests\n", scalar @comps, scalar @perms, scalar @libs;
